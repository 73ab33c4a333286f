/*
 * Reads phone entries from the Android contacts provider and turns them into ContactInfo objects
 * with an 11-character number and a grouping letter. loadContacts chooses the third column to
 * query (phonebook_label where the probe query succeeds, otherwise the primary sort key) and
 * orders the results by it. It then normalizes each number, skips rows that don't fit and derives
 * the letter from the label or from pinyin. A static comparator orders entries by letter with "#"
 * last, then by name.
 */
package com.cytavel.userbundle.business.contact.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;

import com.cytavel.userbundle.business.contact.model.entity.ContactInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ContactUtils {

    /**
     * Raw Comparator: compare casts both arguments, so anything other than a ContactInfo throws
     * ClassCastException.
     */
    private static Comparator<ContactInfo> contactComparator = new Comparator() {

        // Null names sort before any non-null name and two nulls are equal; otherwise this is
        // plain String order by UTF-16 code units, not locale collation.
        private int compareByUserName(ContactInfo c1, ContactInfo c2) {
            if (c1.getUserName() == null && c2.getUserName() == null) {
                return 0;
            }
            if (c1.getUserName() == null) {
                return -1;
            }
            if (c2.getUserName() == null) {
                return 1;
            }
            return c1.getUserName().compareTo(c2.getUserName());
        }

        // Example: "#" against "B" gives 1, so "#" entries sort last, while "B" against "B" falls
        // back to the names. getFirstLetterOfName never returns null, so these equals calls can't
        // fail, and the initial -1 is always overwritten.
        public int compareContacts(ContactInfo c1, ContactInfo c2) {
            int result = -1;

            if (c1.getFirstLetterOfName().equals("#")) {
                if (!c2.getFirstLetterOfName().equals("#")) {
                    result = 1;
                } else {
                    result = compareByUserName(c1, c2);
                }
            } else {
                if (c2.getFirstLetterOfName().equals("#")) {
                    result = -1;
                } else {
                    result = c1.getFirstLetterOfName().compareTo(c2.getFirstLetterOfName());
                    if (result == 0) {
                        result = compareByUserName(c1, c2);
                    }
                }
            }

            return result;
        }

        @Override
        public int compare(Object o, Object o2) {
            return compareContacts((ContactInfo) o, (ContactInfo) o2);
        }
    };

    public static List<ContactInfo> loadContacts(Context context) {
        List<ContactInfo> list = new ArrayList<>();

        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        ContentResolver resolver = context.getContentResolver();

        String[] columns = new String[]{
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                , ContactsContract.CommonDataKinds.Phone.NUMBER
                , ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY
        };
        // On KitKat (API 19) and later, a separate probe query checks for phonebook_label and
        // falls back to the sort key if it throws. Older versions always use the sort key.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 检测是否支持 phonebook_label 列,不支持则退回 sort_key
            columns[2] = "phonebook_label";
            Cursor phonebookLabelCursor = null;
            try {
                phonebookLabelCursor = resolver.query(uri, new String[]{
                        "phonebook_label"
                }, null, null, null);
            } catch (Exception e) {
                columns[2] = ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY;
            } finally {
                if (phonebookLabelCursor != null) {
                    phonebookLabelCursor.close();
                }
            }
        }

        // Rows come back ordered by whichever third column was chosen; a null cursor yields an
        // immutable empty list.
        Cursor cursor = resolver.query(uri, columns, null, null, columns[2]);
        if (cursor == null) {
            return Collections.emptyList();
        }

        try {
        while (cursor.moveToNext()) {
            String name = cursor.getString(0);
            String phoneNumber = cursor.getString(1);
            if (phoneNumber == null) {
                continue;
            }
            // Spaces and hyphens are removed before keeping the last 11 characters, e.g. "+86
            // 123-4567-8901" becomes "+8612345678901" and then "12345678901".
            phoneNumber = phoneNumber.replaceAll(" ", "").replaceAll("-", "");
            // 只保留后11位
            if (phoneNumber.length() > 11) {
                phoneNumber = phoneNumber.substring(phoneNumber.length() - 11
                        , phoneNumber.length());
            }
            // Drops rows with no name or with fewer than 11 characters left; isValidPhone checks
            // length only, not whether the characters are digits.
            if (name == null || !isValidPhone(phoneNumber)) {
                continue;
            }

            String phonebookLabel = cursor.getString(2);
            ContactInfo info = new ContactInfo();
            info.setUserName(name);
            String sortKey = null;
            // A label whose first character is A–Z after uppercasing supplies the letter, and
            // pinyin is tried only when the label is null or empty. A label starting with anything
            // else, or an empty name, ends as "#".
            if (name.length() > 0) {
                if (phonebookLabel != null && phonebookLabel.length() > 0) {
                    phonebookLabel = phonebookLabel.toUpperCase();
                    if (phonebookLabel.charAt(0) >= 'A' && phonebookLabel.charAt(0) <= 'Z') {
                        sortKey = phonebookLabel.substring(0, 1);
                    } else {
                        sortKey = null;
                    }
                } else {
                    String pinyin = PinyinHelper.getPinyin(name.substring(0, 1));
                    if (pinyin != null && pinyin.length() > 0) {
                        sortKey = pinyin.substring(0, 1).toUpperCase();
                        if (sortKey.charAt(0) < 'A' || sortKey.charAt(0) > 'Z') {
                            sortKey = null;
                        }
                    } else {
                        sortKey = null;
                    }
                }
            }
            if (sortKey == null) {
                sortKey = "#";
            }

            // Setting the letter here means getFirstLetterOfName returns it without consulting
            // pinyin again.
            info.setFirstLetterOfName(sortKey);
            info.setMobilePhone(phoneNumber);

            // Both fields are non-null at this point, so every surviving row is added, including
            // repeated name and number pairs.
            if (info.getUserName() != null && info.getMobilePhone() != null) {
                list.add(info);
            }
        }
        } finally {
            // Closes the cursor even if reading a row throws.
            cursor.close();
        }

        return list;
    }

    /**
     * Accepts any string of exactly 11 characters; the argument must be non-null.
     */
    private static boolean isValidPhone(String number) {
        return number.length() == 11;
    }
}
