// Stand-in for q.rorbin.badgeview (not served by any registry): a number badge on a view.
package q.rorbin.badgeview;

public interface Badge {
    /** Moves the badge from the target's top-right corner; dp values when {@code isDpValue}. */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    /** 0 hides the badge; more than 99 shows "99+". */
    Badge setBadgeNumber(int badgeNumber);
}
