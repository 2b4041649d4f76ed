package com.obdeno.qbaobei;

import java.util.EnumSet;
import java.util.Set;

/**
 * Changes marked by one screen for the screens behind it. Each check takes the marks it reports,
 * so the screen that checks in onResume reloads once per change; logging out clears all marks.
 */
public class RefreshFlags {

    private static RefreshFlags instance;

    private final Set<RefreshType> changed = EnumSet.noneOf(RefreshType.class);

    private RefreshFlags() {
    }

    public static synchronized RefreshFlags getInstance() {
        if (instance == null) {
            instance = new RefreshFlags();
        }
        return instance;
    }

    public synchronized void markChanged(RefreshType type) {
        changed.add(type);
    }

    public synchronized void clearFlags() {
        changed.clear();
    }

    private synchronized boolean isChanged(RefreshType type) {
        return changed.remove(type);
    }

    /**
     * A relative's name, relation or avatar was changed.
     */
    public boolean isFriendInfoChanged() {
        return isChanged(RefreshType.CHANGE_FRIEND_INFO);
    }

    /**
     * A relative was added, changed or removed.
     */
    public boolean isFriendChanged() {
        return isChanged(RefreshType.ADD_FRIEND) | isChanged(RefreshType.CHANGE_FRIEND_INFO)
                | isChanged(RefreshType.DELETE_FRIEND);
    }

    /**
     * A relative or a baby was removed from the family.
     */
    public boolean isItemDeleted() {
        return isChanged(RefreshType.DELETE_FRIEND) | isChanged(RefreshType.DELETE_BABY);
    }

    /**
     * A baby's profile was changed, from its info page or from its home page.
     */
    public boolean isBabyInfoChanged() {
        return isChanged(RefreshType.CHANGE_BABY_INFO) | isChanged(RefreshType.CHANGE_BABY_INFO_FROM_BABYHOME);
    }

    /**
     * A baby was deleted from its home page.
     */
    public boolean isBabyHomeDeleted() {
        return isChanged(RefreshType.DELETE_BABY_FROM_BABYHOME);
    }

    /**
     * A growth record changed the baby's height and weight.
     */
    public boolean isRefreshBabyInfo() {
        return isChanged(RefreshType.REFRESH_BABY_INFO);
    }

    /**
     * A share was liked, commented, edited or deleted on its detail page.
     */
    public boolean isShareInfoChanged() {
        return isChanged(RefreshType.CHANGE_BABY_SHARE_INFO);
    }
}
