// Stand-in for the app's backend API server (see ApiServer): everything the server knows, in
// plain in-memory maps, with the look-ups and rules the endpoints share.
package apiserver;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;

final class Store {

    /** Notice settings (Center/Notice/getNoticeConfig): comments, likes, reminders. */
    static final int CONFIG_COMMENT = 1;
    static final int CONFIG_LIKE = 2;
    static final int CONFIG_REMIND = 3;

    /** How long a code sent by SMS stays good. */
    private static final long CODE_MILLIS = 10 * 60 * 1000L;

    final Map<Integer, Model.User> users = new LinkedHashMap<Integer, Model.User>();
    /** Auth token to user id; one token per log-in. */
    final Map<String, Integer> sessions = new HashMap<String, Integer>();
    /** "type:mobile" to {code, expiry millis}. */
    private final Map<String, String[]> codes = new HashMap<String, String[]>();
    final Map<Integer, Model.Baby> babies = new LinkedHashMap<Integer, Model.Baby>();
    final Map<Integer, Model.Photo> photos = new HashMap<Integer, Model.Photo>();
    final Map<Integer, Model.Share> shares = new LinkedHashMap<Integer, Model.Share>();
    final Map<Integer, Model.Tag> tags = new LinkedHashMap<Integer, Model.Tag>();
    final List<Model.Invite> invites = new ArrayList<Model.Invite>();
    final List<Model.Notice> notices = new ArrayList<Model.Notice>();
    final List<Model.Remind> reminds = new ArrayList<Model.Remind>();
    /** Device id to push token, for devices not logged in. */
    final Map<String, String> deviceTokens = new HashMap<String, String>();
    /** By story id: {plays, likes}. */
    final Map<Integer, int[]> storyCounts = new HashMap<Integer, int[]>();
    final List<String> advice = new ArrayList<String>();

    final DataFiles data;
    private final File uploadDir;
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 10001;
    private int nextId = 1;

    Store(DataFiles data, File uploadDir) {
        this.data = data;
        this.uploadDir = uploadDir;
    }

    int newId() {
        return nextId++;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    // ---- users and log-ins

    Model.User userByMobile(String mobile) {
        for (Model.User user : users.values()) {
            if (user.mobile.equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    Model.User user(int id) throws ApiException {
        Model.User user = users.get(id);
        if (user == null) {
            throw new ApiException(ApiException.NOT_FOUND, "用户不存在");
        }
        return user;
    }

    Model.User createUser(String mobile) {
        Model.User user = new Model.User();
        user.id = nextUserId++;
        user.mobile = mobile;
        user.hxUser = "qb" + user.id;
        user.hxPwd = randomHex(8);
        users.put(user.id, user);
        // invitations sent to this number before it had an account now reach the user
        for (Model.Invite invite : invites) {
            if (invite.to == 0 && invite.mobile.equals(mobile)) {
                invite.to = user.id;
                inviteRemind(invite);
            }
        }
        return user;
    }

    String login(Model.User user) {
        String token = randomHex(16);
        sessions.put(token, user.id);
        return token;
    }

    /** Makes a 6-digit code for the mobile and prints it: the stand-in for the SMS. */
    void sendCode(String type, String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(type + ":" + mobile, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_MILLIS)});
        System.out.println("[sms] to " + mobile + ": code " + code + " (type " + type + ")");
    }

    /** Uses up the code sent to mobile for type; fails if it is wrong or expired. */
    void checkCode(String type, String mobile, String code) throws ApiException {
        String[] sent = codes.get(type + ":" + mobile);
        if (sent == null || Long.parseLong(sent[1]) < System.currentTimeMillis()) {
            throw new ApiException(ApiException.BAD_REQUEST, "验证码已过期，请重新获取");
        }
        if (!sent[0].equals(code)) {
            throw new ApiException(ApiException.BAD_REQUEST, "验证码错误");
        }
        codes.remove(type + ":" + mobile);
    }

    // ---- babies and families

    Model.Baby baby(int id) throws ApiException {
        Model.Baby baby = babies.get(id);
        if (baby == null) {
            throw new ApiException(ApiException.NOT_FOUND, "小孩不存在");
        }
        return baby;
    }

    static boolean isMember(Model.User user, Model.Baby baby) {
        return baby.members.containsKey(user.id);
    }

    /** The creator and the father and mother are the baby's own parents ("my baby"). */
    static boolean isParent(Model.User user, Model.Baby baby) {
        Model.Member member = baby.members.get(user.id);
        return baby.creator == user.id
                || member != null && (member.relationId == Model.FATHER || member.relationId == Model.MOTHER);
    }

    Model.Baby memberBaby(Model.User user, int babyId) throws ApiException {
        Model.Baby baby = baby(babyId);
        if (!isMember(user, baby)) {
            throw new ApiException(ApiException.FORBIDDEN, "不是该小孩的亲友");
        }
        return baby;
    }

    /** The baby of a share: none for id 0, else one the user is a member of. */
    Model.Baby memberBabyOrNone(Model.User user, int babyId) throws ApiException {
        return babyId == 0 ? null : memberBaby(user, babyId);
    }

    Model.Baby parentBaby(Model.User user, int babyId) throws ApiException {
        Model.Baby baby = baby(babyId);
        if (!isParent(user, baby)) {
            throw new ApiException(ApiException.FORBIDDEN, "只有小孩的爸爸妈妈可以修改");
        }
        return baby;
    }

    /** The babies the user is a member of. */
    List<Model.Baby> babiesOf(Model.User user) {
        List<Model.Baby> list = new ArrayList<Model.Baby>();
        for (Model.Baby baby : babies.values()) {
            if (isMember(user, baby)) {
                list.add(baby);
            }
        }
        return list;
    }

    List<Model.Baby> myBabies(Model.User user, boolean own) {
        List<Model.Baby> list = new ArrayList<Model.Baby>();
        for (Model.Baby baby : babiesOf(user)) {
            if (isParent(user, baby) == own) {
                list.add(baby);
            }
        }
        return list;
    }

    /** The user's name as viewer sees it: viewer's remark for them when viewer set one. */
    static String nickFor(Model.User viewer, Model.User user) {
        Model.Friend friend = viewer == null ? null : viewer.friends.get(user.id);
        return friend != null && friend.nick.length() > 0 ? friend.nick : user.nick;
    }

    /** Makes a and b family: b joins a's own babies with relation, and both list each other. */
    void befriend(Model.User a, Model.User b, int relationId, String relationName) {
        Model.Friend ab = a.friends.get(b.id);
        if (ab == null) {
            ab = new Model.Friend();
            a.friends.put(b.id, ab);
        }
        ab.relationId = relationId;
        ab.relationName = relationName;
        if (!b.friends.containsKey(a.id)) {
            b.friends.put(a.id, new Model.Friend());
        }
        for (Model.Baby baby : myBabies(a, true)) {
            if (!baby.members.containsKey(b.id)) {
                baby.members.put(b.id, new Model.Member(relationId, relationName));
            }
        }
    }

    // ---- files

    /** Keeps an uploaded file and returns the URL this server serves it under. */
    String saveFile(Multipart.Upload upload, String baseUrl) throws IOException {
        String name = upload.fileName;
        int dot = name.lastIndexOf('.');
        String ext = dot >= 0 && name.length() - dot <= 5 ? name.substring(dot).toLowerCase() : ".jpg";
        String stored = randomHex(8) + ext;
        OutputStream out = new FileOutputStream(new File(uploadDir, stored));
        try {
            out.write(upload.bytes);
        } finally {
            out.close();
        }
        return baseUrl + "/files/" + stored;
    }

    File uploadedFile(String name) {
        File file = new File(uploadDir, name);
        return file.getParentFile().equals(uploadDir) ? file : null;
    }

    Model.Photo savePhoto(Model.User owner, Multipart.Upload upload, long time, String baseUrl) throws IOException {
        Model.Photo photo = new Model.Photo();
        photo.id = newId();
        photo.owner = owner.id;
        photo.url = saveFile(upload, baseUrl);
        photo.time = time;
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(upload.bytes));
        if (image != null) {
            photo.width = image.getWidth();
            photo.height = image.getHeight();
        }
        photos.put(photo.id, photo);
        return photo;
    }

    // ---- shares and tags

    Model.Share share(int id) throws ApiException {
        Model.Share share = shares.get(id);
        if (share == null) {
            throw new ApiException(ApiException.NOT_FOUND, "该记录已被删除");
        }
        return share;
    }

    Model.Tag tag(String name, boolean create) {
        for (Model.Tag tag : tags.values()) {
            if (tag.name.equals(name)) {
                return tag;
            }
        }
        if (!create) {
            return null;
        }
        Model.Tag tag = new Model.Tag();
        tag.id = newId();
        tag.name = name;
        tags.put(tag.id, tag);
        return tag;
    }

    void deleteShare(Model.Share share) {
        shares.remove(share.id);
        for (int i = notices.size() - 1; i >= 0; i--) {
            if (notices.get(i).shareId == share.id) {
                notices.remove(i);
            }
        }
    }

    // ---- notices and reminders

    static boolean configOn(Model.User user, int configId) {
        Integer value = user.noticeConfig.get(configId);
        return value == null || value != 0;
    }

    void notice(Model.User to, Model.User from, int type, Model.Share share, Model.Comment comment) {
        if (to.id == from.id || !configOn(to, type == 1 ? CONFIG_LIKE : CONFIG_COMMENT)) {
            return;
        }
        Model.Notice notice = new Model.Notice();
        notice.id = newId();
        notice.to = to.id;
        notice.from = from.id;
        notice.type = type;
        notice.shareId = share.id;
        notice.babyId = share.babyId;
        notice.familyCircle = share.babyId == 0 || share.sync == 1;
        if (comment != null) {
            notice.commentId = comment.id;
            notice.comment = comment.content;
            notice.replyUserId = comment.replyUserId;
        }
        notice.time = now();
        notices.add(notice);
    }

    /** A reminder for to; fromId 0 for one the server makes of itself. */
    void remind(Model.User to, int fromId, String taskId, String title, int babyId, String url) {
        if (to.id == fromId || !configOn(to, CONFIG_REMIND)) {
            return;
        }
        Model.Remind remind = new Model.Remind();
        remind.id = newId();
        remind.to = to.id;
        remind.from = fromId;
        remind.taskId = taskId;
        remind.title = title;
        remind.babyId = babyId;
        remind.url = url;
        remind.time = now();
        reminds.add(remind);
    }

    /** The reminder of an invitation (GotoType GOTO_IVITED) for the invited user. */
    void inviteRemind(Model.Invite invite) {
        Model.User from = users.get(invite.from);
        Model.User to = users.get(invite.to);
        if (from != null && to != null) {
            remind(to, from.id, "5", from.nick + "邀请你成为小孩的" + invite.relationName, 0, "");
        }
    }
}
