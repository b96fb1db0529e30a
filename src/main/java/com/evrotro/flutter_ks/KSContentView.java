/*
 * Shows a vertical RecyclerView of entry elements loaded through KsAdSDK, one load request per
 * position id. The constructor opens an event channel named after the view id, builds the layout
 * and issues the first batch of requests from firstIds. When a scroll settles at the bottom,
 * another batch is requested from refreshIds. Each loaded element is wrapped in an EntryCardModel,
 * given logging listeners and appended to both dataList and the adapter. Load errors go to Dart as
 * maps through the event sink, but only while Dart is listening. Scene widths come from the
 * activity held by FlutterKsPlugin.
 */
package com.evrotro.flutter_ks;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrotro.flutter_ks.content.EntryRecyclerAdapter;
import com.evrotro.flutter_ks.model.EntryCardModel;
import com.evrotro.flutter_ks.utils.ViewUtil;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsEntryElement;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KSContentView implements PlatformView {
    /**
     * Tag used for the video and page event logs.
     */
    private static String TAG = "KS_CONTENT_VIEW";
    private RelativeLayout mContentView;
    private RecyclerView mRecyclerView;
    private EntryRecyclerAdapter mAdapter;
    private EventChannel mEventChannel;
    /**
     * Set only while the Dart side listens, and null otherwise, so error events that arrive at
     * other times are dropped.
     */
    private EventChannel.EventSink mEventSink;
    /**
     * Position ids requested on the initial load, one request per entry; repeated ids still issue
     * separate requests, so ten loads start.
     */
    private Long[] firstIds = new Long[]{
            4000000026L, 4000000027L, 4000000027L, 4000000027L, 4000000027L, 4000000027L,
            4000000027L, 4000000027L, 4000000027L, 4000000027L
    };
    /**
     * Position ids requested on each load-more; every time the list reaches the bottom, ten more
     * requests start.
     */
    private Long[] refreshIds = new Long[]{
            4000000027L, 4000000027L, 4000000027L, 4000000027L, 4000000027L, 4000000027L,
            4000000027L, 4000000027L, 4000000027L, 4000000027L
    };
    /**
     * Models in the order their load callbacks arrived, which need not match the id order.
     */
    private List<EntryCardModel> dataList = new ArrayList<>();


    @SuppressLint("NewApi")
    public KSContentView(Context context, BinaryMessenger messenger, int viewId) {
        Log.e("---------------", "" + viewId);
        // The view id is added as a suffix so that several views on one messenger get separate
        // channels, e.g. view 3 listens on "com.ksad.content_3".
        mEventChannel = new EventChannel(messenger, "com.ksad.content_" + viewId);
        mEventChannel.setStreamHandler(new EventChannel.StreamHandler() {
            @Override
            public void onListen(Object arguments, EventChannel.EventSink eventSink) {
                mEventSink = eventSink;
            }

            @Override
            public void onCancel(Object arguments) {
                mEventSink = null;
            }
        });
        // The handler is set before loading starts, so a listener that attaches early can receive
        // error events.
        setupRecyclerView(context);
    }

    private void setupRecyclerView(Context context) {
        mContentView = new RelativeLayout(context);
        //创建视频列表,并添加到当前视图
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setBackgroundColor(Color.parseColor("#f0f0f0"));
        // The list fills the whole layout that getView returns.
        mContentView.addView(mRecyclerView, new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The adapter must exist before refreshAds runs, because load callbacks call addData on
        // it.
        mAdapter = new EntryRecyclerAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // A scroll that comes to rest at the end of the list loads more entries.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
        // The first batch is requested as soon as the view is built.
        refreshAds();
    }

    private void refreshAds() {
        // The list is emptied and handed to the adapter before any new requests are issued.
        dataList.clear();
        mAdapter.setDataList(dataList);
        for (Long adId : firstIds) {
            addEntryElement(adId);
        }
    }

    /**
     * There is no in-flight check, so repeated bottom events can stack several batches of
     * requests.
     */
    private void loadMore() {
        for (Long adId : refreshIds) {
            addEntryElement(adId);
        }
    }

    private void addEntryElement(final Long posId) {
        // A scene is built for each request, and the callback captures it so that it can be stored
        // in the model with the element.
        final KsScene scene = new KsScene.Builder(posId).build();
        // The width is taken from the screen of the activity that FlutterKsPlugin currently holds.
        scene.setWidth(ViewUtil.getScreenWidth(FlutterKsPlugin.getActivity()));
        KsAdSDK.getLoadManager().loadEntryElement(scene,
                new KsLoadManager.EntryElementListener<KsEntryElement>() {
                    @Override
                    public void onError(int code, String msg) {
                        // The error map carries the SDK error code under "id" and the message
                        // under "error"; the position id is not included.
                        Map<String , Object> map = new HashMap<>();
                        map.put("id", code);
                        map.put("error", msg);
                        if (mEventSink != null) {
                            mEventSink.success(map);
                        }
                        Log.e("---------------", msg);
                    }

                    @Override
                    public void onEntryLoad(KsEntryElement entryElement) {
                        // A null element is skipped without any event.
                        if (entryElement != null) {
                            EntryCardModel entryCardModel = new EntryCardModel();
                            entryCardModel.mEntryElement = entryElement;
                            entryCardModel.mScene = scene;
                            dataList.add(entryCardModel);
                            // Listeners are attached before the model reaches the adapter.
                            initElementListener(entryElement);
                            mAdapter.addData(entryCardModel);
                        }
                    }
                });

    }


    /**
     * 记录入口组件的视频和页面事件
     */
    private void initElementListener(final KsEntryElement element) {
        // Each video and page callback only writes a debug log line with the content item.
        element.setVideoListener(new KsContentPage.VideoListener() {
            @Override
            public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
                Log.d(TAG, "onVideoPlayStart item =" + contentItem);
            }

            @Override
            public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {
                Log.d(TAG, "onVideoPlayPaused item =" + contentItem);
            }

            @Override
            public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {
                Log.d(TAG, "onVideoPlayResume item =" + contentItem);
            }

            @Override
            public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {
                Log.d(TAG, "onVideoPlayCompleted item =" + contentItem);
            }

            @Override
            public void onVideoPlayError(KsContentPage.ContentItem contentItem, int i, int i1) {
                Log.d(TAG, "onVideoPlayError item =" + contentItem);
            }
        });
        element.setPageListener(new KsContentPage.PageListener() {
            @Override
            public void onPageEnter(KsContentPage.ContentItem contentItem) {
                Log.d(TAG, "onPageEnter item =" + contentItem);
            }

            @Override
            public void onPageResume(KsContentPage.ContentItem contentItem) {
                Log.d(TAG, "onPageResume item =" + contentItem);
            }

            @Override
            public void onPagePause(KsContentPage.ContentItem contentItem) {
                Log.d(TAG, "onPagePause item =" + contentItem);
            }

            @Override
            public void onPageLeave(KsContentPage.ContentItem contentItem) {
                Log.d(TAG, "onPageLeave item =" + contentItem);
            }
        });
    }

    @Override
    public View getView() {
        // The same layout built in the constructor is returned for the whole life of the view.
        return mContentView;
    }

    @Override
    public void dispose() {
        // This detaches the recycler from the layout and removes the event channel handler set in
        // the constructor.
        mContentView.removeAllViews();
        mEventChannel.setStreamHandler(null);
    }

    /**
     * Holds the engine messenger so that each view it creates can open its own event channel.
     */
    public static class Factory extends PlatformViewFactory {
        private BinaryMessenger mBinaryMessenger;

        public Factory(BinaryMessenger binaryMessenger) {
            // The standard codec decodes creation arguments, which create then ignores.
            super(StandardMessageCodec.INSTANCE);
            mBinaryMessenger = binaryMessenger;
        }

        @Override
        public PlatformView create(Context context, int viewId, Object args) {
            // A new instance is built for each platform view id, each with its own channel and
            // list.
            return new KSContentView(context, mBinaryMessenger, viewId);
        }
    }
}
