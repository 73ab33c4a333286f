/*
 * Binds the two kinds of rows on the purchase list. Type 0 is a discount activity card whose look
 * depends on activeStatus, and any other type is a RideCardPackageView that can expand and offer
 * buy options. Clicks are passed to the listeners the activity supplies. The adapter itself keeps
 * a single selection across package rows in selectedPosition: choosing an option in another row
 * clears the previous row's BuyInfo flags and refreshes the list. setItems replaces the data and
 * resets the selection.
 */
package com.cytavel.userbundle.business.ridecard.buy.item;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.ridecard.buy.model.entity.ActiveInfos;
import com.cytavel.userbundle.business.ridecard.buy.view.BuyTypeView;
import com.cytavel.userbundle.business.ridecard.buy.view.RideCardPackageView;

import java.util.List;

public class PackageAdapter extends RecyclerView.Adapter {

    private List<JointPackageItemData> items;
    private Context context;
    private OnActiveClickListener activeListener;
    private OnBuyInfoSelectListener buyInfoListener;
    private Handler handler = new Handler();
    private RideCardPackageView.OnProtocolClickListener protocolClickListener;
    /**
     * The position of the package row whose option was chosen last, or -1 when no row has a
     * selection.
     */
    private int selectedPosition = -1;

    public PackageAdapter(Context context, List<JointPackageItemData> items, RideCardPackageView.OnProtocolClickListener protocolClickListener) {
        this.items = items;
        this.context = context;
        this.protocolClickListener = protocolClickListener;
    }

    public void setOnActiveClickListener(OnActiveClickListener listener) {
        this.activeListener = listener;
    }

    public void setOnBuyInfoSelectListener(OnBuyInfoSelectListener listener) {
        this.buyInfoListener = listener;
    }

    /**
     * Resets the selection because the old position has no meaning in the new list. The full
     * refresh then rebinds every row.
     */
    public void setItems(List<JointPackageItemData> items) {
        this.items = items;
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // The item's own type is used as the view type, which decides which holder
        // onCreateViewHolder builds and which branch onBindViewHolder takes.
        return items.get(position).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final JointPackageItemData item = items.get(position);
        switch (item.getType()) {
            // Discount row. Binding it needs a non-null rideCardBuy, and for status 2 also
            // non-null activeInfos.
            case 0:
                ActiveViewHolder activeViewHolder = (ActiveViewHolder) holder;
                activeViewHolder.activeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (activeListener != null) {
                            activeListener.onActiveClick(0, item.getRideCardBuy().getActiveStatus(), item.getRideCardBuy().getActiveInfos());
                        }
                    }
                });
                // Status 1 shows the not-yet-scratched view. Status 2 shows the unused discount,
                // with its texts filled in. Any other status leaves both views as the layout or
                // the earlier binding left them.
                if (item.getRideCardBuy().getActiveStatus() == 1) {
                    activeViewHolder.unusedView.setVisibility(View.GONE);
                    activeViewHolder.unscratchView.setVisibility(View.VISIBLE);
                } else if(item.getRideCardBuy().getActiveStatus() == 2){
                    activeViewHolder.unscratchView.setVisibility(View.GONE);
                    activeViewHolder.unusedView.setVisibility(View.VISIBLE);
                    // Fills the discount percent and the remaining days into a string resource and
                    // renders it as HTML, so markup in the resource text is styled.
                    activeViewHolder.validateDateText.setText(Html.fromHtml(context.getResources().getString(R.string.str_discount_validate_date_desc,
                            item.getRideCardBuy().getActiveInfos().getDiscountPercent(),
                            item.getRideCardBuy().getActiveInfos().getCancelVerifiReminDays())));
                    activeViewHolder.packageDateText.setText(context.getResources().getString(R.string.str_discount_package_desc,
                            item.getRideCardBuy().getActiveInfos().getPackageDays()));
                }

                break;
            case 1:
                JointPackageViewHolder jointPackageViewHolder = (JointPackageViewHolder) holder;
                // A row click flips isExpand on the data item. notifyItemChanged then rebinds the
                // row, so bindData receives the new flag.
                jointPackageViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        item.setExpand(!item.isExpand());
                        notifyItemChanged(position);
                    }
                });
                jointPackageViewHolder.packageView.setOnBuyInfoSelectListener(new RideCardPackageView.OnBuyInfoSelectListener() {
                    @Override
                    public void onBuyInfoSelect(BuyTypeView.BuyInfo buyInfo) {
                        if (buyInfoListener != null) {
                            buyInfoListener.onBuyInfoSelect(buyInfo, position);
                        }
                        // Example: row 3 holds the selection and the user picks an option in row
                        // 5. Row 3's options are cleared, a full refresh is posted, and
                        // selectedPosition becomes 5. Picking a second option in row 5 skips this
                        // block, because the same row stays selected.
                        if (selectedPosition != position) {
                            if (selectedPosition >= 0) {
                                clearSelection(selectedPosition);
                                // Posting runs notifyDataSetChanged on a later turn of the main
                                // thread's message loop, after this selection callback has
                                // returned.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        notifyDataSetChanged();
                                    }
                                });
                            }
                            selectedPosition = position;
                        }
                    }
                });
                jointPackageViewHolder.packageView.setOnProtocolClickListener(protocolClickListener);
                // The view draws itself from the package, its options (including their select
                // flags) and the expand state, so any change to these data objects shows up on the
                // next bind.
                jointPackageViewHolder.packageView.bindData(item.getJointCardPackage(), item.getBuyInfoList(), item.isExpand());
                break;
            default:
                break;
        }
    }

    /**
     * Marks every buy option of the row as unselected. This changes only the data; the row shows
     * it once it is rebound.
     */
    private void clearSelection(int position) {
        List<BuyTypeView.BuyInfo> buyInfoList = items.get(position).getBuyInfoList();
        for (BuyTypeView.BuyInfo info : buyInfoList) {
            info.setSelect(false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder itemViewHolder;
        // Only type 0 gets the discount layout. Every other value, not just 1, gets the package
        // layout, while onBindViewHolder binds only type 1 and leaves other types empty.
        if (viewType == 0) {
            View activeView = LayoutInflater.from(context).inflate(R.layout.user_item_active, parent, false);
            itemViewHolder = new ActiveViewHolder(activeView);
        } else {
            View packageView = LayoutInflater.from(context).inflate(R.layout.user_item_joint_package, parent, false);
            itemViewHolder = new JointPackageViewHolder(packageView);
        }
        return itemViewHolder;
    }

    public static class ActiveViewHolder extends RecyclerView.ViewHolder {
        View activeLayout;
        View unscratchView;
        View unusedView;
        TextView validateDateText;
        TextView packageDateText;

        public ActiveViewHolder(View itemView) {
            super(itemView);
            activeLayout = itemView.findViewById(R.id.discount_active_layout);
            unusedView = itemView.findViewById(R.id.view_discount_un_use);
            unscratchView = itemView.findViewById(R.id.view_discount_un_scratch);
            validateDateText = (TextView) itemView.findViewById(R.id.discount_validate_date_desc_tv);
            packageDateText = (TextView) itemView.findViewById(R.id.discount_package_date_tv);
        }
    }

    public static class JointPackageViewHolder extends RecyclerView.ViewHolder {
        private RideCardPackageView packageView;

        public JointPackageViewHolder(View itemView) {
            super(itemView);
            // The root of user_item_joint_package must itself be a RideCardPackageView, otherwise
            // this cast throws.
            this.packageView = (RideCardPackageView) itemView;
        }
    }

    /**
     * Called with type 0 and the row's activeStatus and activeInfos when the discount card is
     * tapped.
     */
    public interface OnActiveClickListener {
        void onActiveClick(int type, int discountStatus, ActiveInfos discountActiveInfo);
    }

    /**
     * Called with the chosen option and the position of its package row, before the adapter
     * updates its own selection.
     */
    public interface OnBuyInfoSelectListener {
        void onBuyInfoSelect(BuyTypeView.BuyInfo buyInfo, int position);
    }
}
