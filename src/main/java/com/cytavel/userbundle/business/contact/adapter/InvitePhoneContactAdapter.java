/*
 * Shows phone contacts as a list grouped under letter headers and reports taps on a contact's
 * invite button. addSource walks each incoming batch, inserts a header item wherever the first
 * letter changes, and hands the merged list to SourceAdapter. getItemViewType then tells headers
 * from contacts by whether the item has a mobile phone, and the two holder classes render each
 * kind. A registered InviteClickListener receives the contact whose invite button was pressed.
 */
package com.cytavel.userbundle.business.contact.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytavel.bundlelibrary.business.adapter.SourceAdapter;
import com.cytavel.bundlelibrary.business.view.NoDoubleClickListener;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.contact.model.entity.ContactInfo;

import java.util.ArrayList;
import java.util.List;

public class InvitePhoneContactAdapter extends SourceAdapter<ContactInfo, SourceAdapter.SourceViewHolder> {
    private InviteClickListener listener;
    /**
     * Holds the first letter of the last contact added and is kept across addSource calls. A batch
     * that starts with the same letter the previous batch ended with therefore gets no duplicate
     * header.
     */
    private String lastLetter = null;

    public void setListener(InviteClickListener listener) {
        this.listener = listener;
    }



    @Override
    public void addSource(List<ContactInfo> source) {
        //遍历所有ContactInfo，获取首字母，如果与前一个首字母不同，则先加入一个字母标题项
        int i = 0;
        List<ContactInfo> list = new ArrayList<>();
        while (i < source.size()) {
            ContactInfo iterateInfo = source.get(i);
            String firstLetter = iterateInfo.getFirstLetterOfName();
            // A header is added whenever the letter differs from the one just seen, so grouping
            // only works on input ordered by letter. For example, contacts A, B, A become header
            // A, A, header B, B, header A, A.
            if (lastLetter == null || !lastLetter.equals(firstLetter)) {
                list.add(ContactInfo.createCharacterInfo(firstLetter));
                lastLetter = firstLetter;
            }
            list.add(iterateInfo);
            i++;
        }
        super.addSource(list);
    }

    @Override
    public int getItemViewType(int position) {
        ContactInfo contactInfo = (ContactInfo) getItem(position);
        // Items with no mobile phone are header rows (type 0), and every other item is a contact
        // row (type 1), matching the two types counted below.
        return contactInfo.getMobilePhone() == null ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    protected SourceAdapter.SourceViewHolder onCreateHolder(int viewType, ViewGroup parent) {
        if (getItemViewType(viewType) == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_item_invite_phone_alpha, parent, false);
            return new AlphaViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_item_invite_phone_contact, parent, false);
            return new ContactUserViewHolder(view);
        }
    }

    @Override
    protected void onViewHolderUpdate(SourceAdapter.SourceViewHolder holder, int position) {
        // Header rows show the item's user name as their letter text.
        if (getItemViewType(position) == 0) {
            ((AlphaViewHolder) holder).bindText(((ContactInfo) getItem(position)).getUserName());
        } else {
            ((ContactUserViewHolder) holder).bind((ContactInfo) getItem(position), position);
        }
    }

    class ContactUserViewHolder extends SourceAdapter.SourceViewHolder {
        @BindView(R.id.contact_info_user_name)
        TextView contactInfoNameTv;
        @BindView(R.id.invite_contact_tv)
        TextView inviteContactTv;

        public ContactUserViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(final ContactInfo contactInfo, int position) {
            contactInfoNameTv.setText(contactInfo.getUserName());
            // Flag 0 hides the button, and flag 2 shows a disabled "registered" label. Every other
            // flag shows an enabled invite button with a click handler.
            if (contactInfo.getFlag() == 0) {
                inviteContactTv.setVisibility(View.GONE);
            } else if (contactInfo.getFlag() == 2) {
                inviteContactTv.setVisibility(View.VISIBLE);
                inviteContactTv.setText(view.getContext().getResources().getString(R.string.str_phone_contact_registered));
                inviteContactTv.setEnabled(false);
            } else {
                inviteContactTv.setVisibility(View.VISIBLE);
                inviteContactTv.setText(view.getContext().getResources().getString(R.string.str_phone_contact_can_invite));
                inviteContactTv.setEnabled(true);
                inviteContactTv.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // The listener and the flag are read at click time. A listener set after
                        // binding still receives taps, and a contact whose flag is no longer 1 is
                        // not reported.
                        if (listener == null) return;
                        if (contactInfo.getFlag() == 1) {
                            listener.onContactInvite(contactInfo);
                        }
                    }
                });
            }
        }
    }

    class AlphaViewHolder extends SourceAdapter.SourceViewHolder {

        @BindView(R.id.invite_contact_alpha)
        TextView alphaTv;

        public AlphaViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindText(String text) {
            alphaTv.setText(text);
        }
    }

    public interface InviteClickListener {
        void onContactInvite(ContactInfo contactInfo);
    }
}
