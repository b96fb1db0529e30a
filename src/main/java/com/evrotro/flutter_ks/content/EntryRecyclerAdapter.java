/*
 * Adapter that shows entry cards. Each card is a view produced by the card's KsEntryElement,
 * placed inside a FrameLayout holder. setDataList replaces the internal list and addData appends
 * to it. A click on a card launches ContentPageFragmentActivity from the plugin's current activity
 * and passes the scene's position id under ContentPageFragment.KEY_POS_ID, so the opened activity
 * loads the matching content page.
 */
package com.evrotro.flutter_ks.content;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrotro.flutter_ks.FlutterKsPlugin;
import com.evrotro.flutter_ks.R;
import com.evrotro.flutter_ks.model.EntryCardModel;
import com.evrotro.flutter_ks.utils.StartActivityUtils;
import com.kwad.sdk.api.KsEntryElement;

import java.util.ArrayList;
import java.util.List;

public class EntryRecyclerAdapter extends RecyclerView.Adapter<EntryRecyclerAdapter.ViewHolder> {
  private final List<EntryCardModel> mDataList = new ArrayList<>();

  /**
   * Returns the live internal list, not a copy, so changing it directly bypasses the adapter's
   * change notifications.
   */
  public List<EntryCardModel> getDataList() {
    return mDataList;
  }

  public void setDataList(List<EntryCardModel> list) {
    // Copies the items into the owned list, so later changes to the caller's list do not reach the
    // adapter; a full refresh follows.
    mDataList.clear();
    mDataList.addAll(list);
    notifyDataSetChanged();
  }

  public void addData(EntryCardModel card) {
    mDataList.add(card);
    // The new card is always last. For example, with 3 cards after adding, the insert is reported
    // at position 2.
    notifyItemInserted(mDataList.size() - 1);
  }

  public abstract static class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * A private constructor keeps every holder subclass inside this adapter.
     */
    private ViewHolder(View itemView) {
      super(itemView);
    }

    public abstract void onBind(EntryCardModel model);
  }

  private static class KsEntryViewHolder extends ViewHolder {

    private final FrameLayout mKsContainer;

    private KsEntryViewHolder(View itemView) {
      super(itemView);
      mKsContainer = itemView.findViewById(R.id.ks_view_container);
    }

    @Override
    public void onBind(EntryCardModel model) {
      // Holders are recycled, so the previous card's view is cleared first; otherwise views would
      // pile up in the container.
      mKsContainer.removeAllViews();
      View ksEntryView = getKsEntryView(model, mKsContainer.getContext());
      if (ksEntryView != null) {
        mKsContainer.addView(ksEntryView);
      }
    }

    private View getKsEntryView(EntryCardModel data, final Context context) {
      return data.mEntryElement.getEntryView(context, new KsEntryElement.OnFeedClickListener() {
        @Override
        public void handleFeedClick(int i, int i1, View sourceView) {
          StartActivityUtils.ActivityStartParam param = new StartActivityUtils.ActivityStartParam();
          param.mTargetActivityCls = ContentPageFragmentActivity.class;
          param.mSourceView = sourceView;
          param.mActivity = FlutterKsPlugin.getActivity();
          // Without a scene no position id is sent, and the opened page reads 0 for it.
          if (data.mScene != null) {
            Bundle bundle = new Bundle();
            bundle.putLong(ContentPageFragment.KEY_POS_ID, data.mScene.getPosId());
            param.mExtraParams = bundle;
          }
          StartActivityUtils.startActivityForResult(0, param);
        }
      });
    }
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ks_item_container, parent, false);
    return new KsEntryViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    holder.onBind(getItem(position));
  }

  @Override
  public int getItemCount() {
    return mDataList.size();
  }

  public EntryCardModel getItem(int position) {
    // Out-of-range positions give null instead of throwing.
    if (position < 0 || position >= getItemCount()) {
      return null;
    }
    return mDataList.get(position);
  }

  @Override
  public int getItemViewType(int position) {
    // There is a single view type, matching onCreateViewHolder, which always builds a
    // KsEntryViewHolder.
    return 0;
  }
}
