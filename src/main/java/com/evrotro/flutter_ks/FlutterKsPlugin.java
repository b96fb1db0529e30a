/*
 * Connects the "flutter_ks" method channel to the KsAdSDK library and registers the
 * "com.ksad.content" platform view, whose instances are built by KSContentView.Factory with this
 * engine's messenger. Dart can ask for the platform version or call initSdk, which starts the SDK
 * and answers 1 or 0 from the SDK's init callback. The current activity is kept in a static weak
 * reference that is set on attach and on reattach. initSdk reads it for the application, and
 * KSContentView reads it through getActivity to size its scenes, so both depend on an activity
 * having been attached first.
 */
package com.evrotro.flutter_ks;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;

import androidx.annotation.NonNull;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.SdkConfig;

import io.flutter.Log;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

import java.lang.ref.WeakReference;

public class FlutterKsPlugin implements FlutterPlugin, MethodCallHandler, ActivityAware {
    private MethodChannel channel;
    // 通过弱引用的方式防止出现内存泄漏
    private static WeakReference<Activity> mWeakActivity;

    /**
     * Static so that KSContentView can reach the activity without a plugin instance; it returns
     * null once the activity has been collected.
     */
    public static Activity getActivity() {
        return mWeakActivity.get();
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding flutterPluginBinding) {
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "flutter_ks");
        channel.setMethodCallHandler(this);
        // The Dart side creates KSContentView through this view type string, and each view gets
        // this engine's messenger to open its own event channel.
        flutterPluginBinding.getPlatformViewRegistry().registerViewFactory("com.ksad.content", new KSContentView.Factory(flutterPluginBinding.getBinaryMessenger()));
    }

    @SuppressLint("NewApi")
    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull Result result) {
        // Calls are dispatched by method name, and any other name is answered with notImplemented.
        if (call.method.equals("getPlatformVersion")) {
            result.success("Android " + Build.VERSION.RELEASE);
        } else if (call.method.equals("initSdk")) {
            // Arguments are read from the call's argument map, and a missing key yields null.
            String appId = call.argument("appId");
            String appName = call.argument("appName");
            initSdk(appId, appName, result);
        } else {
            result.notImplemented();
        }
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
    }

    private void initSdk(@NonNull String appId, @NonNull String appName, @NonNull final Result result) {
        // If no activity is held, this answers 0, as a failed init does.
        if (mWeakActivity.get() == null) {
            result.success(0);
            return;
        }
        // The SDK is started with the application context rather than the activity itself.
        KsAdSDK.init(mWeakActivity.get().getApplication(), new SdkConfig.Builder()
                .appId(appId)
                .appName(appName)
                .debug(false) // 是否开启sdk debug日志
                .setInitCallback(new KsInitCallback() {
                    @Override
                    public void onSuccess() {
                        // The result is answered later from the SDK callback, not before init
                        // returns.
                        result.success(1);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Only the message is logged; the failure code is dropped, and Dart sees
                        // only 0.
                        Log.e("ad_sdk_init", msg);
                        result.success(0);
                    }
                })
                .build());
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        // The activity is stored here and again when a config change recreates it. The detach
        // callbacks leave the old reference in place.
        mWeakActivity = new WeakReference<>(binding.getActivity());
    }

    /**
     * The activity reference is deliberately left as is here.
     */
    @Override
    public void onDetachedFromActivityForConfigChanges() {

    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        // This replaces the reference with the recreated activity, so later reads see the new one.
        mWeakActivity = new WeakReference<>(binding.getActivity());
    }

    @Override
    public void onDetachedFromActivity() {

    }
}
