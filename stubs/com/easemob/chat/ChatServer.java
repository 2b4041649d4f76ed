// Stand-in for the EaseMob chat server, which cannot be had: kept in this process, it holds the
// accounts, every user's conversations, the messages not yet handed to their receiver's client,
// and the uploaded image files.
package com.easemob.chat;

import android.content.Context;
import android.graphics.Bitmap;

import com.easemob.EMCallBack;
import com.easemob.util.ImageUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class ChatServer {

    /** Size an image sent as not original is scaled down to (power-of-two sampling). */
    private static final int SCALED_SIZE = 1280;
    /** Size a thumbnail is scaled down to (power-of-two sampling). */
    private static final int THUMBNAIL_SIZE = 200;

    private static final ChatServer instance = new ChatServer();

    private final Map<String, String> passwords = new HashMap<String, String>();
    private final Map<String, String> nicks = new HashMap<String, String>();
    private final Map<String, Map<String, EMConversation>> conversations = new HashMap<String, Map<String, EMConversation>>();
    private final Map<String, List<EMMessage>> undelivered = new HashMap<String, List<EMMessage>>();
    private final Map<String, String> secrets = new HashMap<String, String>();

    private ChatServer() {
    }

    static ChatServer getInstance() {
        return instance;
    }

    /**
     * The first login of a name opens its account with that password (the app's API hands both
     * out); every later login must give the same password.
     */
    synchronized boolean authenticate(String user, String password) {
        String known = passwords.get(user);
        if (known == null) {
            passwords.put(user, password);
            return true;
        }
        return known.equals(password);
    }

    /**
     * At login the user's client starts with the newest page of each conversation loaded.
     */
    synchronized void unloadOlder(String user) {
        Map<String, EMConversation> byPeer = conversations.get(user);
        if (byPeer != null) {
            for (EMConversation conversation : byPeer.values()) {
                conversation.unloadOlder();
            }
        }
    }

    synchronized void setNick(String user, String nick) {
        nicks.put(user, nick);
    }

    /**
     * owner's conversation with peer, opened when there is none yet.
     */
    synchronized EMConversation conversation(String owner, String peer) {
        Map<String, EMConversation> byPeer = conversations.get(owner);
        if (byPeer == null) {
            byPeer = new HashMap<String, EMConversation>();
            conversations.put(owner, byPeer);
        }
        EMConversation conversation = byPeer.get(peer);
        if (conversation == null) {
            conversation = new EMConversation();
            byPeer.put(peer, conversation);
        }
        return conversation;
    }

    synchronized boolean removeConversation(String owner, String peer) {
        Map<String, EMConversation> byPeer = conversations.get(owner);
        return byPeer != null && byPeer.remove(peer) != null;
    }

    /**
     * Keeps the receiver's copy in the receiver's conversation with the sender (commands are not
     * kept) and queues it for the receiver's client.
     */
    synchronized void deliver(EMMessage copy) {
        if (copy.type != EMMessage.Type.CMD) {
            conversation(copy.to, copy.from).addMessage(copy);
        }
        List<EMMessage> queue = undelivered.get(copy.to);
        if (queue == null) {
            queue = new ArrayList<EMMessage>();
            undelivered.put(copy.to, queue);
        }
        queue.add(copy);
    }

    /**
     * Hands over, and forgets, the messages queued for user.
     */
    synchronized List<EMMessage> takeUndelivered(String user) {
        List<EMMessage> queue = undelivered.remove(user);
        return queue != null ? queue : new ArrayList<EMMessage>();
    }

    /**
     * Stores the image and a thumbnail of it on the server and writes where, and the share
     * secret a download needs, into the body.
     */
    void upload(Context context, EMMessage message, ImageMessageBody body, EMCallBack callback) throws IOException {
        File local = new File(body.localUrl);
        String name = message.getMsgId() + extension(local.getName());
        File remote = new File(new File(context.getFilesDir(), "easemob/server/files"), name);
        File thumbnail = new File(new File(context.getFilesDir(), "easemob/server/thumbs"), name);
        if (body.sendOriginalImage) {
            copy(local, remote, message, callback);
        } else {
            writeScaled(local, remote, SCALED_SIZE);
        }
        writeScaled(local, thumbnail, THUMBNAIL_SIZE);
        String secret = UUID.randomUUID().toString();
        synchronized (this) {
            secrets.put(remote.getAbsolutePath(), secret);
        }
        body.remoteUrl = remote.getAbsolutePath();
        body.thumbnailUrl = thumbnail.getAbsolutePath();
        body.secret = secret;
    }

    /**
     * The share secret of an uploaded file, null when the server holds no such file.
     */
    synchronized String secretOf(String remoteUrl) {
        return secrets.get(remoteUrl);
    }

    /**
     * Copies a file, telling the message (when given) and the callback (when given) the percent
     * done after each block.
     */
    static void copy(File from, File to, EMMessage message, EMCallBack callback) throws IOException {
        to.getParentFile().mkdirs();
        long total = from.length();
        long done = 0;
        InputStream in = new FileInputStream(from);
        try {
            OutputStream out = new FileOutputStream(to);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    int percent = (int) (done * 100 / total);
                    if (message != null) {
                        message.progress = percent;
                        if (message.messageStatusCallback != null) {
                            message.messageStatusCallback.onProgress(percent, null);
                        }
                    }
                    if (callback != null) {
                        callback.onProgress(percent, null);
                    }
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    private static void writeScaled(File from, File to, int size) throws IOException {
        Bitmap bitmap = ImageUtils.decodeScaleImage(from.getAbsolutePath(), size, size);
        if (bitmap == null) {
            throw new IOException("not an image: " + from);
        }
        to.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(to);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        } finally {
            out.close();
        }
    }

    private static String extension(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot >= 0 ? fileName.substring(dot) : "";
    }
}
