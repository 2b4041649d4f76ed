/*
 * Singleton that turns emoji descriptions into image spans. It lazily parses EmojiData's table
 * into pages of twenty entities and a description-to-resource map, decodes and scales each bitmap
 * once per size into a cache, and wraps bitmaps in ImageSpans either when one emoji is inserted or
 * when stored text is scanned for bracketed descriptions. getEmojiLists and getEmojiMap start the
 * parse on first use.
 */
package com.obdeno.qbaobei.view.comment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.util.LongSparseArray;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.obdeno.qbaobei.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiUtil {

    private List<List<EmojiEntity>> emojiLists;

    private static EmojiUtil mInstance;

    /**
     * 文字对应图片的索引表。
     */
    private Map<String, Integer> emojiMap;

    /**
     * 文字对应的图片的缓存。因为有很多表情是重复的，所以缓存能够极大地减少decode的操作。
     * <p>
     * key的高32位是图片的资源id，低32位是图片的大小。
     * <p>
     * value是decode得到的bitmap
     */
    private LongSparseArray<Bitmap> mEmojiBitmap = new LongSparseArray<>();

    public static final int DEFAULT_EMOJI_NUM = 20;

    private EmojiUtil() {

    }

    /**
     * A cache hit returns the stored bitmap, which is null if its decode produced nothing. On a
     * miss the image is scaled to a square 5/4 of the requested size, so 40 px text gives 50 px,
     * but it is stored under the requested size.
     */
    private Bitmap getEmojiBitmap(Context context, int resId, int size) {
        Bitmap bitmap;

        long key = getKey(resId, size);

        if (mEmojiBitmap.indexOfKey(key) >= 0) {
            bitmap = mEmojiBitmap.get(key);
        } else {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            // 调整大小和容错
            bitmap = getScaleBitmap(bitmap, size * 5 / 4);

            mEmojiBitmap.put(key, bitmap);
        }

        return bitmap;
    }

    public static synchronized EmojiUtil getInstance() {
        if (mInstance == null) {
            mInstance = new EmojiUtil();
        }
        return mInstance;
    }

    private static long getKey(int resId, int size) {
        // With resId 5 and size 40 the key is 5 × 2^32 + 40 = 21474836520.
        return ((long) resId << 32) | size;
    }

    private Bitmap getScaleBitmap(Bitmap bitmap, int size) {
        Bitmap scaled;
        // A null source or a non-positive size gives null. createScaledBitmap can return the
        // source itself when no resize is needed, which is why recycling also checks identity.
        if (bitmap != null && size > 0) {
            // scaled的宽高改为size
            scaled = Bitmap.createScaledBitmap(bitmap, size, size, true);
            // 如果new出来了内存，就回收bitmap原来占用的
            if (scaled != bitmap && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } else {
            scaled = null;
        }
        return scaled;
    }

    public CharSequence addEmoji(Context context, String name, int resId, int size) {
        Bitmap bitmap = getEmojiBitmap(context, resId, size);
        ImageSpan imageSpan = new ImageSpan(context.getApplicationContext(), bitmap, DynamicDrawableSpan.ALIGN_BOTTOM);
        SpannableString spannableString = new SpannableString(name);
        // The span covers the whole description, so the stored text keeps the bracketed name that
        // getEmojiString can re-parse later, while the image is drawn in its place.
        spannableString.setSpan(imageSpan, 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * 插入表情。
     *
     * @param resId 表情（图片）的资源id
     */
    public CharSequence addEmoji(final TextView textView, String name, int resId) {
        Context context = textView.getContext();
        int textSize = (int) textView.getTextSize();
        // getTextSize returns a float; a size under one pixel truncates to zero, and the
        // text_normal_size dimension is used instead.
        if (textSize == 0) {
            textSize = textView.getResources().getDimensionPixelSize(R.dimen.text_normal_size);
        }
        return addEmoji(context, name, resId, textSize);
    }

    /**
     * Recycles every cached bitmap before emptying the cache, so spans still holding those bitmaps
     * must not be drawn afterwards.
     */
    public synchronized void clearEmojiBitmap() {
        if (mEmojiBitmap != null) {
            int size = mEmojiBitmap.size();
            for (int i = 0; i < size; i++) {
                Bitmap bitmap = mEmojiBitmap.valueAt(i);
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            mEmojiBitmap.clear();
        }
    }

    public List<List<EmojiEntity>> getEmojiLists(Context context) {
        if (isEmojiDataEmpty()) {
            initEmojiData(context);
        }
        return emojiLists;
    }

    public List<List<EmojiEntity>> getEmojiLists(String[] emojiStringArray, Context context) {
        // emojiLists is reset first, so if parsing yields nothing the method returns null and
        // leaves an empty list, which isEmojiDataEmpty still treats as empty.
        emojiLists = new ArrayList<>();

        List<EmojiEntity> emojiList = parseEmojiEntities(emojiStringArray, context);
        if (emojiList.size() == 0) {
            return null;
        }

        emojiLists = new ArrayList<>();
        // Pages are subList views over one parsed list: 80 entries give ceil(80/20) = 4 full
        // pages; 45 would give 3, the last holding 5.
        int groupNum = (int) Math.ceil(emojiList.size() / (double) DEFAULT_EMOJI_NUM);
        for (int i = 0; i < groupNum; i++) {
            if (i < groupNum - 1) {
                emojiLists.add(emojiList.subList(i * DEFAULT_EMOJI_NUM, (i + 1) * DEFAULT_EMOJI_NUM));
            } else {
                emojiLists.add(emojiList.subList(i * DEFAULT_EMOJI_NUM, emojiList.size()));
            }
        }
        return emojiLists;
    }

    public Map<String, Integer> getEmojiMap(Context context) {
        if (isEmojiDataEmpty()) {
            initEmojiData(context);
        }
        return emojiMap;
    }


    public SpannableString getEmojiString(Context context, CharSequence content, int size) {

        SpannableString spannableString = new SpannableString(content == null ? "" : content);
        // Matches a run of Chinese characters in square brackets; only matches found in the map
        // get a span, so other bracketed text stays plain. For "hi[微笑]" the span covers indices 2
        // to 6.
        Pattern emojiPattern = Pattern.compile("\\[[一-龥]+\\]");
        Matcher matcher = emojiPattern.matcher(spannableString);
        while (matcher.find()) {
            String key = matcher.group();
            if (getEmojiMap(context).containsKey(key)) {
                Bitmap bitmap = getEmojiBitmap(context, getEmojiMap(context).get(key), size);
                ImageSpan span = new ImageSpan(context.getApplicationContext(), bitmap, DynamicDrawableSpan.ALIGN_BOTTOM);
                spannableString.setSpan(span, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    public SpannableString getEmojiString(TextView textView, CharSequence content) {
        int textSize = (int) textView.getTextSize();
        if (textSize == 0) {
            textSize = textView.getResources().getDimensionPixelSize(R.dimen.text_normal_size);
        }
        return getEmojiString(textView.getContext(), content, textSize);
    }


    public void initEmojiData(Context context) {
        getEmojiLists(EmojiData.EMOJI_ARRAY, context);
    }

    public boolean isEmojiDataEmpty() {
        // Both the pages and the map must be filled; if either is empty, the next getEmojiLists or
        // getEmojiMap call parses the table again.
        return emojiLists == null || emojiLists.isEmpty() || emojiMap == null || emojiMap.isEmpty();
    }

    public List<EmojiEntity> parseEmojiEntities(String[] emojiArray, Context context) {
        List<EmojiEntity> list = new ArrayList<>();
        // Each parse replaces the map, so a duplicated description keeps the last entry's resource
        // id.
        emojiMap = new HashMap<>();
        int size = emojiArray.length;
        for (int i = 0; i < size; i++) {
            EmojiEntity entity = new EmojiEntity();
            String emoji = emojiArray[i];
            // each entry is "fileName:[description]"
            String[] emojiArr = emoji.split(":");
            entity.setFileName(emojiArr[0]);
            entity.setEmojiDes(emojiArr[1]);
            // The id is looked up by name among this package's mipmap resources.
            entity.setEmojiId(context.getResources().getIdentifier(entity.getFileName(), "mipmap", context.getPackageName()));
            emojiMap.put(entity.getEmojiDes(), entity.getEmojiId());
            list.add(entity);
        }
        return list;
    }
}
