/*
 * Describes one user as delivered by the server, stored locally and passed between screens. Gson
 * fills it from JSON keys such as user_id, avatar_url and has_password, UserInfoBeanDao saves it
 * as a row, and the Parcel constructor with writeToParcel moves it through Intents after
 * BaseListBean's own part. Counters live in the nested UserInfoExtraBean, which getExtra creates
 * on demand and ExtraConvert turns into a single text column. Identity rests on user_id alone, so
 * a reloaded copy with new counts still matches the old one in sets and lists.
 */
package com.torraren.smart.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torraren.smart.data.source.local.data_convert.BaseConvert;
import com.zhiyicx.baseproject.base.BaseListBean;

import java.io.Serializable;

/**
 * A user. follower = the current user follows this user, following = this user follows the
 * current user (both = friends). sex 1 male, 2 female, 0 secret. extra holds the counters.
 * greenDAO entity (UserInfoBeanDao) keyed by user_id; also Serializable (inside AuthBean) and
 * Parcelable (Intents). Two beans are equal when their user ids are.
 */
public class UserInfoBean extends BaseListBean implements Serializable, Parcelable {

    private static final long serialVersionUID = 1L;

    /**
     * Values of sex; a bean built without a sex keeps the int default 0, which is SEX_SECRET.
     */
    public static final int SEX_SECRET = 0;
    public static final int MALE = 1;
    public static final int FEMALE = 2;

    /**
     * Also the DAO's _id primary key; it stays null until Gson or a setter fills it, and beans
     * with a null id all compare equal.
     */
    @SerializedName("user_id")
    private Long user_id;
    private String name;
    @SerializedName("avatar_url")
    private String avatar_url;
    private String bio;
    private int sex;
    private String domain;
    private String email;
    private String phone;
    private String location;
    private String birthday;
    private String bg;
    private boolean follower;
    private boolean following;
    /**
     * Only in my own info from the server: false for an account without a password (made by a third-party
     * sign-in); null when not told (another user, or read back from the database, which does not keep it).
     */
    @SerializedName("has_password")
    private Boolean hasPassword;
    /**
     * The field itself may be null, for example after loading a row whose EXTRA is NULL; read it
     * through getExtra.
     */
    private UserInfoExtraBean extra;

    public UserInfoBean() {
    }

    /**
     * Leaves user_id null, so every bean built this way equals every other one built this way,
     * whatever the names.
     */
    public UserInfoBean(String name) {
        this.name = name;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBg() {
        return bg;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public boolean isFollower() {
        return follower;
    }

    public void setFollower(boolean follower) {
        this.follower = follower;
    }

    public boolean isFollowing() {
        return following;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    public Boolean getHasPassword() {
        return hasPassword;
    }

    /**
     * Never null: a user without counters gets an empty extra.
     */
    public UserInfoExtraBean getExtra() {
        // The new extra is stored in the field, so later callers get and change the same instance.
        if (extra == null) {
            extra = new UserInfoExtraBean();
        }
        return extra;
    }

    public void setExtra(UserInfoExtraBean extra) {
        this.extra = extra;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserInfoBean)) {
            return false;
        }
        // Compares ids only: users 7 named A and 7 named B are equal, users 7 and 8 are not, and a
        // null id matches only another null id.
        Long other = ((UserInfoBean) o).user_id;
        return user_id == null ? other == null : user_id.equals(other);
    }

    @Override
    public int hashCode() {
        // Matches equals: equal ids give equal hashes, and every null id hashes to 0.
        return user_id == null ? 0 : user_id.hashCode();
    }

    /**
     * Reads in exactly the order writeToParcel writes, starting with BaseListBean's part; a field
     * added to one must be added at the same position in the other or every later value shifts.
     */
    protected UserInfoBean(Parcel in) {
        super(in);
        user_id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        avatar_url = in.readString();
        bio = in.readString();
        sex = in.readInt();
        domain = in.readString();
        email = in.readString();
        phone = in.readString();
        location = in.readString();
        birthday = in.readString();
        bg = in.readString();
        // Booleans travel as one byte each, 1 for true and 0 for false.
        follower = in.readByte() != 0;
        following = in.readByte() != 0;
        // readValue keeps an unknown hasPassword as null rather than turning it into false.
        hasPassword = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // extra crosses as a Java-serialized object, which requires UserInfoExtraBean to implement
        // Serializable.
        extra = (UserInfoExtraBean) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(user_id);
        dest.writeString(name);
        dest.writeString(avatar_url);
        dest.writeString(bio);
        dest.writeInt(sex);
        dest.writeString(domain);
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeString(location);
        dest.writeString(birthday);
        dest.writeString(bg);
        dest.writeByte((byte) (follower ? 1 : 0));
        dest.writeByte((byte) (following ? 1 : 0));
        dest.writeValue(hasPassword);
        dest.writeSerializable(extra);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this CREATOR to rebuild beans from a Parcel; it calls the protected Parcel
     * constructor.
     */
    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel in) {
            return new UserInfoBean(in);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };

    /**
     * Counters of a user: people they follow, their fans, their dynamics and the likes they got.
     */
    public static class UserInfoExtraBean implements Serializable {

        /**
         * Keeps the serial form stable, since this object is written with writeSerializable
         * whenever a UserInfoBean is parcelled.
         */
        private static final long serialVersionUID = 1L;

        private int followings_count;
        /**
         * The JSON key followers_count lands in fansCount; the other counters use their field
         * names as keys.
         */
        @SerializedName("followers_count")
        private int fansCount;
        private int feeds_count;
        private int likes_count;

        public int getFollowings_count() {
            return followings_count;
        }

        public void setFollowings_count(int followings_count) {
            this.followings_count = followings_count;
        }

        public int getFansCount() {
            return fansCount;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }

        public int getFeeds_count() {
            return feeds_count;
        }

        public void setFeeds_count(int feeds_count) {
            this.feeds_count = feeds_count;
        }

        public int getLikes_count() {
            return likes_count;
        }

        public void setLikes_count(int likes_count) {
            this.likes_count = likes_count;
        }
    }

    /**
     * Stores extra as Base64 text (BaseConvert).
     */
    public static class ExtraConvert extends BaseConvert<UserInfoExtraBean> {
    }
}
