/*
 * Models the service catalogue reply: categories with an id, title, image and a list of Items.
 * Only Items is Parcelable and only its count can change, so count is the one per-item value the
 * app tracks itself.
 */
package com.jalvavo.user.data.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Service categories, each with its priced items.
 */
public class GetServiceResponse {

    private List<Result> data;

    public List<Result> getData() {
        return data;
    }

    public static class Result {

        private String id;

        private String title;

        private String image;

        private ArrayList<Items> items;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public ArrayList<Items> getItems() {
            return items;
        }
    }

    /**
     * One service of a category. content is its price; count is how many the cart holds. Two
     * items are equal when their ids are, so a copy that went through a Bundle still matches the
     * cart entry.
     */
    public static class Items implements Parcelable {

        private String id;

        private String title;

        private String content;

        /**
         * Left out of equals and hashCode, so setCount can change it while the item stays in the
         * same hash bucket.
         */
        private int count;

        /**
         * Reads in the order writeToParcel writes: id, title, content, count. Changing one order
         * without the other mixes the fields up.
         */
        protected Items(Parcel in) {
            id = in.readString();
            title = in.readString();
            content = in.readString();
            count = in.readInt();
        }

        /**
         * Required by Parcelable so Android can rebuild Items from a Parcel.
         */
        public static final Creator<Items> CREATOR = new Creator<Items>() {
            @Override
            public Items createFromParcel(Parcel in) {
                return new Items(in);
            }

            @Override
            public Items[] newArray(int size) {
                return new Items[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(title);
            dest.writeString(content);
            dest.writeInt(count);
        }

        @Override
        public int describeContents() {
            // Zero, as no file descriptors are written.
            return 0;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Items)) {
                return false;
            }
            Items other = (Items) o;
            // Null-safe: two items whose ids are both null are equal.
            return id == null ? other.id == null : id.equals(other.id);
        }

        @Override
        public int hashCode() {
            // Matches equals, with a null id hashing to 0, so equal items always share a hash.
            return id == null ? 0 : id.hashCode();
        }
    }
}
