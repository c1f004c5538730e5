/*
 * Startup screen that decides whether to ask the user to accept the service agreement and privacy
 * policy before entering MainActivity, based on a stored acceptance timestamp. onCreate loads
 * SettingStore and reads the timestamp, then either goes straight to MainActivity or, after a
 * short delay, shows a dialog that cannot be cancelled. The dialog's message has two clickable
 * spans that open the bundled HTML documents in WebViewActivity. Declining kills the process,
 * while accepting saves the current time and then proceeds. Each use of SettingStore is wrapped in
 * init and destroy, so the database is closed again after every read or write.
 */
package com.dorsafen.drinkwater;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.github.xubo.statusbarutils.StatusBarUtils;
import com.dorsafen.drinkwater.utils.SettingStore;

public class LaunchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launch_screen);
        // A status bar styling failure is only logged, so the launch flow still continues.
        try {
            StatusBarUtils.setStatusBarTransparenLight(this);
        } catch (Exception error) {
            Log.e("LaunchActivity", "setStatusBarError", error);
        }
        SettingStore sStore = SettingStore.getInstance();
        try {
            // init must come before getSCAcceptTime because it loads the cached values that the
            // getter reads.
            sStore.init(this);
            Long scAcceptTime = sStore.getSCAcceptTime();
            Log.i("LaunchActivity", "scAcceptTime:" + scAcceptTime);
            // A missing timestamp and a zero timestamp both mean the agreement was never accepted;
            // any other value skips the dialog.
            if (scAcceptTime == null || scAcceptTime == 0) {
                // The dialog is posted 100 ms later instead of inside onCreate, so launch_window
                // can be measured before showSCActivity reads its width.
                new Handler().postDelayed(() -> showSCActivity(), 100);
            } else {
                goMainActivity();
            }
        } catch (Exception error) {
            Log.e("LaunchActivity", "check scAcceptTime error", error);
        } finally {
            // The finally block closes the database even when init or the read throws.
            sStore.destroy();
        }
    }

    /**
     * Starts MainActivity without a transition animation, then finishes this activity 100 ms later
     * so the launch screen leaves the back stack.
     */
    private void goMainActivity() {
        Intent i = new Intent(this, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        new Handler().postDelayed(() -> {
            finish();
        }, 100);
    }

    private void showSCActivity() {
        try {
            // The delayed call can arrive after the activity has begun finishing; in that case no
            // dialog is shown.
            if (LaunchActivity.this.isFinishing()) {
                return;
            }
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(LaunchActivity.this);
            // Back presses and outside touches cannot dismiss the dialog, so the user must choose
            // one of the two buttons.
            mBuilder.setCancelable(false);
            final View mView = View.inflate(LaunchActivity.this, R.layout.sc_alert, null);
            mBuilder.setView(mView);
            AlertDialog dialog = mBuilder.create();
            dialog.show();
            try {
                // The dialog width is 80% of the launch layout's width and its height wraps the
                // content; for example, a layout 1080 px wide gives (int)(1080 * 0.8) = 864 px.
                View layout = findViewById(R.id.launch_window);
                if (layout != null) {
                    int width = (int)(layout.getWidth() * 0.8);
                    dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
                }
            } catch (Exception error) {
                Log.e("LaunchActivity", "setDialog width error", error);
            }
            View cancel = mView.findViewById(R.id.btn_cancel);
            View accept = mView.findViewById(R.id.btn_accept);
            TextView message = mView.findViewById(R.id.message);
            if (message != null) {
                message.setText(getSCString());
                // LinkMovementMethod lets the ClickableSpans from getSCString respond to taps.
                message.setMovementMethod(LinkMovementMethod.getInstance());
            }
            if (cancel != null) {
                // Declining ends the whole process without saving anything, so the dialog appears
                // again on the next launch.
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //退出程序
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                });
            }

            if (accept != null) {
                accept.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            dialog.dismiss();
                            // The save uses its own init and destroy pair because onCreate already
                            // destroyed the store after reading.
                            SettingStore sStore = SettingStore.getInstance();
                            sStore.init(LaunchActivity.this);
                            sStore.saveSCAcceptTime(System.currentTimeMillis());
                            sStore.destroy();
                        } catch (Exception error) {
                            Log.e("LaunchActivity", "save scAcceptTime error", error);
                        } finally {
                            // The finally block moves on to MainActivity even if saving failed; a
                            // failed save leaves no timestamp, so the dialog returns next launch.
                            goMainActivity();
                        }
                    }
                });
            }
        } catch (Exception error) {
            Log.e("LaunchActivity", "showSCActivity error", error);
        }
    }

    /**
     * Builds the dialog message and puts a clickable span over each bracketed title, but only when
     * indexOf finds both titles. Each span runs from the title's start for its length with an
     * exclusive end, so both brackets are covered. Here 《服务协议》 starts at index 35 and gets [35,
     * 41), and 《隐私政策》 starts at 42 and gets [42, 48); the earlier bare 隐私 at index 13 is not
     * matched.
     */
    private SpannableString getSCString() {
        String text = "我们非常重视您的个人信息及隐私保护，在您点击同意之前，请仔细阅读并理解《服务协议》和《隐私政策》。其摘要如下，供您快速了解。";
        SpannableString ss= new SpannableString(text);
        int idxService = text.indexOf("《服务协议》");
        int idxPrivacyPolicy = text.indexOf("《隐私政策》");
        if(idxService >= 0 && idxPrivacyPolicy >= 0){
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // 点击事件处理
                    onPrivacyLink();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Replaces the default link look with a fixed ARGB colour and no underline.
                    ds.setColor(0xFFFF6A5C);
                    ds.setUnderlineText(false);
                }
            }, idxPrivacyPolicy, idxPrivacyPolicy + "《隐私政策》".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // 点击事件处理
                    onServiceLink();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(0xFFFF6A5C);
                    ds.setUnderlineText(false);
                }
            }, idxService, idxService + "《服务协议》".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * Opens the privacy policy page bundled in the app's assets in WebViewActivity, passing its
     * URI and screen title as the "uri" and "title" extras.
     */
    private void onPrivacyLink() {
        Intent mIntent = new Intent(LaunchActivity.this, WebViewActivity.class);
        mIntent.putExtra("uri", "file:///android_asset/privacy-policy.html");
        mIntent.putExtra("title", "隐私政策");
        startActivity(mIntent);
    }

    /**
     * Does the same as onPrivacyLink, but for the service agreement asset.
     */
    private void onServiceLink() {
        Intent mIntent = new Intent(LaunchActivity.this, WebViewActivity.class);
        mIntent.putExtra("uri", "file:///android_asset/service-contract.html");
        mIntent.putExtra("title", "服务协议");
        startActivity(mIntent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
