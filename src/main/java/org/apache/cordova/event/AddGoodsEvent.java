/*
 * Holds five immutable strings as a Parcelable, so that the event can travel as an Intent extra
 * and be rebuilt on the receiving side. The fields are written to the Parcel and read back in one
 * fixed order.
 */
package org.apache.cordova.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Posted by the web side to open the add-goods screen, which gets it as its "user" extra: the
 * user, the activity the goods go to (empty for plain content) and the user's team.
 */
public class AddGoodsEvent implements Parcelable {
    private final String userId;
    private final String userName;
    private final String activeId;
    private final String teamId;
    private final String teamName;

    public AddGoodsEvent(String userId, String userName, String activeId, String teamId, String teamName) {
        this.userId = userId;
        this.userName = userName;
        this.activeId = activeId;
        this.teamId = teamId;
        this.teamName = teamName;
    }

    /**
     * Reads the fields in the order writeToParcel writes them: userId, userName, activeId, teamId,
     * teamName. Any change to one order must be made to the other, or the values shift into the
     * wrong fields.
     */
    protected AddGoodsEvent(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getActiveId() {
        return activeId;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(activeId);
        dest.writeString(teamId);
        dest.writeString(teamName);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this creator by the field name CREATOR, so the name must stay as it is.
     */
    public static final Creator<AddGoodsEvent> CREATOR = new Creator<AddGoodsEvent>() {
        @Override
        public AddGoodsEvent createFromParcel(Parcel in) {
            return new AddGoodsEvent(in);
        }

        @Override
        public AddGoodsEvent[] newArray(int size) {
            return new AddGoodsEvent[size];
        }
    };
}
