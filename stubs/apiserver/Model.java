// Stand-in for the app's backend API server (see ApiServer): the records the server keeps in
// memory, one class each.
package apiserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Model {

    private Model() {
    }

    /** Relation ids the app knows by value (ParentRole): father 1, mother 2, a custom name 199. */
    static final int FATHER = 1;
    static final int MOTHER = 2;
    static final int RELATIVE = 100;
    static final int CUSTOM = 199;

    static final class User {
        int id;
        String mobile = "";
        String nick = "";
        /** 0 female, 1 male, 2 not set (the app's chat.Gender). */
        int gender = 2;
        String birthday = "";
        int cityId;
        String sign = "";
        String avatar = "";
        /** The picture uploaded for a baby not added yet (Center/Baby/uploadAvatar with babyid 0). */
        String newBabyAvatar = "";
        String cover = "";
        String hxUser = "";
        String hxPwd = "";
        /** Whether the user has set a password; the password itself can't be read (RSA). */
        boolean hasPassword;
        String deviceToken = "";
        int lastBabyId;
        int lastFamilyGroup;
        /** By friend id: this user's remark and the friend's relation to this user's babies. */
        final Map<Integer, Friend> friends = new LinkedHashMap<Integer, Friend>();
        final Set<Integer> careBabies = new HashSet<Integer>();
        final Set<Integer> topBabies = new HashSet<Integer>();
        final Set<Integer> noPushBabies = new HashSet<Integer>();
        final List<String> customRelations = new ArrayList<String>();
        /** Notice setting id to 1 (on) or 0 (off); unset ids are on. */
        final Map<Integer, Integer> noticeConfig = new HashMap<Integer, Integer>();
        /** By baby id: the newest share of the baby this user has seen. */
        final Map<Integer, Integer> seenBabyShare = new HashMap<Integer, Integer>();
        int seenFamilyShare;
        /** Discover modules whose dot this user has cleared. */
        final Set<String> clearedModules = new HashSet<String>();
    }

    static final class Friend {
        String nick = "";
        int relationId = RELATIVE;
        String relationName = "亲友";
    }

    static final class Member {
        int relationId;
        String relationName;

        Member(int relationId, String relationName) {
            this.relationId = relationId;
            this.relationName = relationName;
        }
    }

    static final class Baby {
        int id;
        String name = "";
        int gender;
        String birthday = "";
        String avatar = "";
        String cover = "";
        int creator;
        String height = "";
        String weight = "";
        /** By user id: the user's relation to the baby. */
        final Map<Integer, Member> members = new LinkedHashMap<Integer, Member>();
        /** A praise by a user at a time (seconds). */
        final List<long[]> praises = new ArrayList<long[]>();
    }

    static final class Photo {
        int id;
        int owner;
        String url = "";
        int width;
        int height;
        long time;
    }

    static final class Share {
        int id;
        int userId;
        /** 0 for a share to no baby (the family circle only). */
        int babyId;
        /** The type the app sent: 1 share, 2 height and weight record, 3 a first time. */
        int kind;
        String content = "";
        List<Integer> photos = new ArrayList<Integer>();
        List<Integer> tags = new ArrayList<Integer>();
        String addr = "";
        String lat = "";
        String lng = "";
        int sync;
        /** When it happened (seconds), from sharetime. */
        long time;
        String height = "";
        String weight = "";
        long created;
        /** By user id: when the user liked it (seconds). */
        final Map<Integer, Long> likes = new LinkedHashMap<Integer, Long>();
        final List<Comment> comments = new ArrayList<Comment>();
    }

    static final class Comment {
        int id;
        int userId;
        int replyUserId;
        String content = "";
        long time;
    }

    /** An invitation from a user to a mobile number, waiting until it is accepted or deleted. */
    static final class Invite {
        int from;
        String mobile = "";
        /** The invited user, 0 while the number has no account. */
        int to;
        int relationId;
        String relationName = "";
        String nick = "";
        long time;
    }

    /** A like (1) or comment (2) on a share, for its owner or the user replied to. */
    static final class Notice {
        int id;
        int to;
        int from;
        int type;
        int shareId;
        int babyId;
        boolean familyCircle;
        int commentId;
        String comment = "";
        int replyUserId;
        boolean read;
        long time;
    }

    /** An event in the reminder list; taskId is the app's GotoType code. */
    static final class Remind {
        int id;
        int to;
        int from;
        String taskId = "";
        String title = "";
        int babyId;
        String url = "";
        boolean read;
        long time;
    }

    static final class Tag {
        int id;
        String name = "";
        int uses;
    }
}
