/*
 * Entry point that builds each client implementation from a Context and options, turning the
 * options into ApiClient.ClientSettings that carry the chosen Looper. Every getter creates a new
 * client instance rather than caching one, and when no options are given the shared
 * defaultOptions, built once with the main looper, is used.
 */
package com.heytap.wearable.oms

import android.content.Context
import android.os.Looper
import com.heytap.wearable.oms.core.ApiClient
import com.heytap.wearable.oms.core.CapabilityClientImpl
import com.heytap.wearable.oms.core.SportClientImpl
import com.heytap.wearable.oms.core.WristClientImpl
import com.heytap.wearable.oms.internal.NodeClientImpl
import com.heytap.wearable.oms.internal.WearableMessageClient

object Wearable {

    /**
     * Created once when the object is initialised and reused by every call that omits options.
     */
    private val defaultOptions = WearableOptions.Builder().build()


    /**
     * 获取节点能力
     */
    @JvmStatic
    @JvmOverloads
    fun getNodeClient(context: Context, options: WearableOptions = defaultOptions): NodeClient {
        return NodeClientImpl(context, options.settings)
    }

    /**
     * 获取消息能力
     */
    @JvmStatic
    @JvmOverloads
    fun getMessageClient(context: Context, options: WearableOptions = defaultOptions): MessageClient {
        return WearableMessageClient(context, options.settings)
    }

    /**
     * 获取能力检查能力
     */
    @JvmStatic
    @JvmOverloads
    fun getCapabilityClient(context: Context, options: WearableOptions = defaultOptions): CapabilityClient {
        return CapabilityClientImpl(context, options.settings)
    }

    /**
     * 获取运动能力
     */
    @JvmStatic
    @JvmOverloads
    fun getSportClient(context: Context, options: WearableOptions = defaultOptions): SportClient {
        return SportClientImpl(context, options.settings)
    }

    /**
     * 获取手环能力
     */
    @JvmStatic
    @JvmOverloads
    fun getWristClient(context: Context, options: WearableOptions = defaultOptions): WristClient {
        return WristClientImpl(context, options.settings)
    }


    class WearableOptions private constructor(builder: Builder) {

        internal var looper: Looper = builder.looper

        /**
         * A getter, so each access builds a new ClientSettings from the current looper; a later
         * change to looper shows up in settings read afterwards.
         */
        internal val settings: ApiClient.ClientSettings
            get() = ApiClient.ClientSettings(
                ApiClient.ClientSettings.ClientSettingsBuilder()
                    .setLooper(looper)
            )


        class Builder {
            // Defaults to the main looper, so options built without setLooper behave like
            // defaultOptions.
            internal var looper: Looper = Looper.getMainLooper()

            fun setLooper(looper: Looper): Builder {
                this.looper = looper
                return this
            }

            fun build(): WearableOptions {
                return WearableOptions(this)
            }
        }
    }

}
