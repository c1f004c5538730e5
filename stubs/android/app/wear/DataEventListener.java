// Stand-in for the watch framework's DataEventListener.
package android.app.wear;

public interface DataEventListener {
  void onDataChanged(DataEvent event);
}
