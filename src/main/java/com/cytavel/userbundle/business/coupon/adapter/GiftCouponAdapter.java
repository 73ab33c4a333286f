/*
 * Shows gift coupon rows, each with a logo loaded by URL, the coupon name, an action button, a
 * validity line and a usage-rule line that expands into the item description on tap. The action
 * button depends on the item's activity type. Type 0 gives a consume button, or a consumed label
 * once verified, and a tap on it reports the row position through the ConsumeListener. Type -99
 * gives a copy button that puts the coupon code on the clipboard and shows a toast. Any other type
 * hides the button. The base SourceAdapter calls onCreateHolder and onViewHolderUpdate, which
 * forward to inflateHolder and bindHolder.
 */
package com.cytavel.userbundle.business.coupon.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.cytavel.bundlelibrary.business.adapter.SourceAdapter;
import com.cytavel.bundlelibrary.business.view.MidToast;
import com.cytavel.bundlelibrary.business.view.NoDoubleClickListener;
import com.cytavel.common.util.SystemUtils;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.coupon.model.entity.CouponItem;

public class GiftCouponAdapter extends SourceAdapter<CouponItem, SourceAdapter.SourceViewHolder> {

    /**
     * Used for Glide loads, clipboard copies and toasts, independent of each row's own view
     * context.
     */
    private Context context;
    /**
     * May stay null; consume taps are then ignored.
     */
    private ConsumeListener listener;

    public GiftCouponAdapter(Context context) {
        this.context = context;
    }

    /**
     * Glide ties the request to the adapter's context; the overriding target calls super and then
     * also sets the loaded drawable on the image view directly.
     */
    private void loadLogo(final ImageView imageView, String url) {
        Glide.with(context).load(url)
                .into(new GlideDrawableImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(final GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        super.onResourceReady(resource, glideAnimation);
                        imageView.setImageDrawable(resource);
                    }
                });
    }

    protected ViewHolder inflateHolder(int viewType, ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_item_gift_coupon, parent, false);
        ViewHolder holder = new ViewHolder(view);
        ButterKnife.bind(holder, view);
        return holder;
    }

    protected void bindHolder(final ViewHolder holder, final int position) {
        final CouponItem item = getItem(position);
        final Resources resources = holder.view.getResources();
        loadLogo(holder.ivLogo, item.getLogo());
        holder.tvCouponType.setText(item.getName());
        // Reset on every bind because the default branch makes the button INVISIBLE and holders
        // are reused.
        holder.tvCopy.setVisibility(View.VISIBLE);

        // Each branch sets the button's text, color and click listener for its own case, so
        // nothing from the row previously shown in this holder leaks through.
        switch (item.getActivityType()) {
            case 0:
                // Only verifyStatus 1 counts as consumed: gray label, no background and no
                // listener. Any other status shows the active consume button.
                if (item.getVerifyStatus() == 1) {
                    holder.tvCopy.setText(resources.getString(R.string.gift_coupon_has_consumed));
                    holder.tvCopy.setTextColor(resources.getColor(R.color.color_L));
                    holder.tvCopy.setBackgroundDrawable(null);
                    holder.tvCopy.setOnClickListener(null);
                } else {
                    holder.tvCopy.setText(resources.getString(R.string.gift_coupon_consume));
                    holder.tvCopy.setTextColor(resources.getColor(R.color.color_B));
                    holder.tvCopy.setBackgroundDrawable(resources.getDrawable(R.drawable.shape_bg_b1_stroke_radius_2));
                    // The listener captures the position given to this bind and passes it to the
                    // ConsumeListener, if one is set at click time.
                    holder.tvCopy.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            if (listener != null){
                                listener.onConsume(position);
                            }
                        }
                    });
                }
                holder.tvCouponNumber.setTextColor(resources.getColor(R.color.color_O));
                holder.tvCouponNumber.setText(item.getActivityPrompt());
                break;
            // The copy case shows the coupon code in the number line and turns the button into a
            // copy action.
            case -99:
                holder.tvCopy.setText(resources.getString(R.string.item_gift_coupon_copy));
                holder.tvCouponNumber.setTextColor(resources.getColor(R.color.color_L));
                holder.tvCouponNumber.setText(resources.getString(R.string.item_gift_coupon_number, item.getCouponCode()));
                holder.tvCopy.setTextColor(resources.getColor(R.color.color_B));
                holder.tvCopy.setBackgroundDrawable(resources.getDrawable(R.drawable.shape_bg_b1_stroke_radius_2));
                holder.tvCopy.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // The toast appears only when copyText reports success, and only if
                        // MidToast.makeText returned a toast.
                        if (SystemUtils.copyText(context, item.getCouponCode())) {
                            MidToast toast = MidToast.makeText(context, resources.getString(R.string.item_gift_coupon_copy_success), Toast.LENGTH_SHORT);
                            if (toast != null) {
                                toast.show();
                            }
                        }

                    }
                });
                break;
            default:
                // INVISIBLE keeps the button's space in the row. Removing the listener stops a
                // reused holder from firing the action of an earlier item.
                holder.tvCopy.setVisibility(View.INVISIBLE);
                holder.tvCopy.setOnClickListener(null);
                holder.tvCouponNumber.setTextColor(resources.getColor(R.color.color_O));
                holder.tvCouponNumber.setText(item.getActivityPrompt());
                break;
        }

        String startTime = item.getStartTime();
        if (TextUtils.isEmpty(startTime)) {
            startTime = "";
        }
        holder.tvUseDate.setText(resources.getString(R.string.item_coupon_valid_cycle, startTime, item.getValidDate()));
        holder.tvUseRuler.setText(resources.getString(R.string.item_gift_coupon_use_ruler));
        // Each bind collapses the rule section again, so a row expanded earlier in this holder
        // does not stay expanded for a new item.
        holder.tvUseRuler.setVisibility(View.VISIBLE);
        holder.tvUseRulerDetail.setVisibility(View.GONE);
        // A tap hides the rule line and shows the detail; the description text is set only at that
        // moment, from the item captured at bind time.
        holder.tvUseRuler.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                holder.tvUseRuler.setVisibility(View.GONE);
                holder.tvUseRulerDetail.setVisibility(View.VISIBLE);
                holder.tvUseRulerDetail.setText(item.getDesc());
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null stops consume reports.
     */
    public void setListener(ConsumeListener listener) {
        this.listener = listener;
    }

    @Override
    protected SourceAdapter.SourceViewHolder onCreateHolder(int viewType, ViewGroup parent) {
        return inflateHolder(viewType, parent);
    }

    @Override
    protected void onViewHolderUpdate(SourceAdapter.SourceViewHolder holder, int position) {
        // The cast holds because onCreateHolder only creates this adapter's ViewHolder.
        bindHolder((ViewHolder) holder, position);
    }

    static class ViewHolder extends SourceAdapter.SourceViewHolder {

        @BindView(R.id.iv_logo)
        ImageView ivLogo;
        @BindView(R.id.tv_coupon_type)
        TextView tvCouponType;
        @BindView(R.id.tv_coupon_number)
        TextView tvCouponNumber;
        @BindView(R.id.tv_copy)
        TextView tvCopy;
        @BindView(R.id.tv_use_date)
        TextView tvUseDate;
        @BindView(R.id.tv_use_ruler)
        TextView tvUseRuler;
        @BindView(R.id.tv_use_ruler_detail)
        TextView tvUseRulerDetail;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives the adapter position captured when the tapped row was last bound.
     */
    public interface ConsumeListener {
        void onConsume(int position);
    }
}
