package com.obdeno.qbaobei;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jf.image.BitmapUtils;
import com.obdeno.common.provider.ListItem;
import com.obdeno.common.util.ShareInfo;
import com.obdeno.common.util.StringUtils;
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.common.util.WeChatShare;
import com.obdeno.qbaobei.callback.http.RequestParams;
import com.obdeno.qbaobei.chat.LoadMoreState;
import com.obdeno.qbaobei.download.info.FileInfo;
import com.obdeno.qbaobei.download.info.FileInfoHolder;
import com.obdeno.qbaobei.download.info.NameHolder;
import com.obdeno.qbaobei.download.info.UrlHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.APIParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetNoticeListReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Like;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Pic;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.TagInfo;
import com.obdeno.qbaobei.mvp.m.data.UserFeedData;
import com.obdeno.qbaobei.mvp.model.FeedItem;
import com.obdeno.qbaobei.mvp.v.adapter.UserFeedAdapter;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.v.UserHomeActivity;
import com.obdeno.qbaobei.view.CommentInpuEt;
import com.obdeno.qbaobei.view.ContentTextView;
import com.obdeno.qbaobei.view.ninegridview.Image;
import com.obdeno.qbaobei.view.ninegridview.NineGridAdapter;
import com.obdeno.qbaobei.view.ninegridview.NineGridlayoutDemo;
import com.obdeno.qbaobei.view.ninegridview.OnNineGridItemListenerDo;
import com.obdeno.qbaobei.view.praiseview.FlowPraiseLayout;
import com.obdeno.qbaobei.view.praiseview.OnPraiseGridItemListenerDo;
import com.obdeno.qbaobei.view.praiseview.PraiseCustomImageView;
import com.obdeno.qbaobei.view.recyclerview.adapter.BabyHomeAdapter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import zalmeno.refreshlayout.holder.ItemViewHolder;

/**
 * Helpers shared by the app: building API requests from their param beans, the login state,
 * screen measures, and binding the parts every feed row and share page shows (text, pictures,
 * likes, the reply target) the same way.
 */
public class AppUtils {

    /**
     * Largest number of cells in a picture grid; the last one tells how many more there are.
     */
    private static final int MAX_GRID_PICTURES = 9;

    /**
     * The request for an API param bean. Every holder field of the bean becomes a parameter named
     * like the field: a UrlHolder goes into the query, a NameHolder into the form body, a
     * FileInfoHolder as a file part; arrays of holders are sent as name[] entries. Unset holders
     * are left out.
     */
    public static RequestParams buildRequest(APIParam param) {
        RequestParams request = new RequestParams();
        for (Class<?> cls = param.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                Object value;
                try {
                    field.setAccessible(true);
                    value = field.get(param);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    continue;
                }
                String name = field.getName();
                if (value instanceof UrlHolder) {
                    putValue(request.getUrlParams(), name, ((UrlHolder) value).getValue());
                } else if (value instanceof UrlHolder[]) {
                    UrlHolder[] holders = (UrlHolder[]) value;
                    String[] values = new String[holders.length];
                    for (int i = 0; i < holders.length; i++) {
                        values[i] = holders[i] == null ? "" : StringUtils.nullToEmpty(holders[i].getValue());
                    }
                    request.getUrlParams().put(name, values);
                } else if (value instanceof NameHolder) {
                    putValue(request.getBodyParams(), name, ((NameHolder) value).getValue());
                } else if (value instanceof NameHolder[]) {
                    NameHolder[] holders = (NameHolder[]) value;
                    String[] values = new String[holders.length];
                    for (int i = 0; i < holders.length; i++) {
                        values[i] = holders[i] == null ? "" : StringUtils.nullToEmpty(holders[i].getValue());
                    }
                    request.getBodyParams().put(name, values);
                } else if (value instanceof FileInfoHolder) {
                    FileInfo fileInfo = ((FileInfoHolder) value).getFileInfo();
                    if (fileInfo != null) {
                        request.getFileParams().put(name, fileInfo);
                    }
                }
            }
        }
        return request;
    }

    private static void putValue(Map<String, Object> params, String name, String value) {
        if (value != null) {
            params.put(name, value);
        }
    }

    /**
     * A query parameter holding value.
     */
    public static UrlHolder newTextParam(String value) {
        return new UrlHolder(value);
    }

    /**
     * A form body parameter holding value.
     */
    public static NameHolder newDataParam(String value) {
        return new NameHolder(value);
    }

    /**
     * A file parameter holding the file.
     */
    public static FileInfoHolder wrapFileData(FileInfo fileInfo) {
        return new FileInfoHolder(fileInfo);
    }

    /**
     * A JPEG copy of the image, turned upright, scaled to fit maxWidth by maxHeight (-1 for no
     * limit) and compressed until it holds at most maxSizeKb kilobytes or the quality is down to
     * 10. The copy is a new file in the app's cache directory; the original stays as it is. Null
     * when the image cannot be read or the copy cannot be written.
     */
    public static FileInfoHolder compressImage(FileInfoHolder image, int maxWidth, int maxHeight, int maxSizeKb) {
        String path = image.getFileInfo().getFile().getAbsolutePath();
        Bitmap bitmap = BitmapUtils.decodeScaledBitmap(path, BitmapUtils.readExifRotation(path),
                maxWidth > 0 ? maxWidth : Integer.MAX_VALUE, maxHeight > 0 ? maxHeight : Integer.MAX_VALUE);
        if (bitmap == null) {
            return null;
        }
        int quality = 90;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxSizeKb * 1024 && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        bitmap.recycle();
        FileOutputStream fileOut = null;
        try {
            File file = File.createTempFile("upload", ".jpg", QbaobeiApp.getInstance().getCacheDir());
            fileOut = new FileOutputStream(file);
            out.writeTo(fileOut);
            return new FileInfoHolder(new FileInfo(file, MediaType.parse("image/jpeg")));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fileOut != null) {
                try {
                    fileOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The type argument a subclass gives its generic superclass, e.g. GetBabysReturn for a
     * callback declared as HttpCallback&lt;GetBabysReturn&gt;. A class that gives none takes the
     * body as it comes, as a String.
     */
    public static Type getFirstTypeArgument(Class<?> cls) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            Type superclass = c.getGenericSuperclass();
            if (superclass instanceof ParameterizedType) {
                return ((ParameterizedType) superclass).getActualTypeArguments()[0];
            }
        }
        return String.class;
    }

    /**
     * True while a login token is stored.
     */
    public static boolean isUserLoggedIn() {
        return StringUtils.nullToEmpty(UserPrefs.getAuth()).length() > 0;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Height of the navigation bar below the app's window: the display's full height less the
     * height the app can use; 0 without such a bar.
     */
    public static int getBottomHeight(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics usable = new DisplayMetrics();
        display.getMetrics(usable);
        DisplayMetrics real = new DisplayMetrics();
        display.getRealMetrics(real);
        return Math.max(0, real.heightPixels - usable.heightPixels);
    }

    /**
     * Sets the view's enabled state to enabled and turns it back after delay milliseconds, so a
     * second tap in between does nothing.
     */
    public static void disableTemporarily(Context context, final View view, final boolean enabled, long delay) {
        view.setEnabled(enabled);
        new Handler(context.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(!enabled);
            }
        }, delay);
    }

    /**
     * Opens the feed of the user.
     */
    public static void openUserHome(Context context, int userId) {
        UserHomeActivity.start(context, userId);
    }

    /**
     * Shares a web page to a WeChat chat: the invitation with its picture, title, description and
     * link.
     */
    public static void shareToWeixin(Context context, String imageUrl, String title, String description, String url) {
        ShareInfo info = new ShareInfo();
        info.setImageUrl(imageUrl);
        info.setTitle(title);
        info.setDescription(description);
        info.setUrl(url);
        WeChatShare.share(context, info);
    }

    /**
     * Shows a share's text followed by its tags, folded as state says; the view reports the fold
     * state to listener. A share with neither text nor tags hides the view.
     */
    public static void bindContentText(Context context, String content, List<TagInfo> tags, ContentTextView view,
                                       int type, LoadMoreState state, ContentTextView.OnClickMoreListener listener) {
        if (!ValidationUtils.isNotBlank(content) && !ValidationUtils.isNotEmpty(tags)) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setOnClickMoreListener(listener);
        view.setContentText(context, content, tags, state);
    }

    /**
     * Shows a share's pictures in the grid, at most nine; with more, the ninth cell tells how many
     * are left. Tapping a picture opens all of them in the preview. Without pictures the grid is
     * hidden.
     */
    public static void bindNineGrid(Context context, NineGridlayoutDemo grid, List<Pic> pics) {
        if (!ValidationUtils.isNotEmpty(pics)) {
            grid.setVisibility(View.GONE);
            return;
        }
        grid.setVisibility(View.VISIBLE);
        List<Image> images = new ArrayList<Image>();
        for (int i = 0; i < pics.size() && i < MAX_GRID_PICTURES; i++) {
            images.add(new Image(pics.get(i), 0, 0));
        }
        NineGridAdapter adapter = new NineGridAdapter(context, images);
        adapter.setAllNum(pics.size());
        grid.setAdapter(adapter);
        grid.setOnNineGridItemListener(new OnNineGridItemListenerDo(context, pics));
    }

    /**
     * Shows the avatars of the users who liked a share; tapping one opens that user. Without likes
     * the container of the row is hidden.
     */
    public static void bindPraiseLayout(final Context context, FlowPraiseLayout praiseLayout, final List<Like> likes,
                                        LinearLayout container) {
        if (!ValidationUtils.isNotEmpty(likes)) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        final int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        final int gap = (int) (2 * context.getResources().getDisplayMetrics().density);
        BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return likes.size();
            }

            @Override
            public Object getItem(int position) {
                return likes.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                PraiseCustomImageView avatar = new PraiseCustomImageView(context);
                avatar.setMinimumWidth(size);
                avatar.setMinimumHeight(size);
                avatar.setPadding(gap, gap, gap, gap);
                avatar.setCustomImageUrl(likes.get(position).getUserAvatar());
                return avatar;
            }
        };
        praiseLayout.setAdapter(adapter);
        praiseLayout.setOnPraiseImgClickListener(new OnPraiseGridItemListenerDo(context, likes));
        // The layout builds its children when its adapter reports a change.
        adapter.notifyDataSetChanged();
    }

    /**
     * A share opened from a comment notice starts with a reply to that comment in the input,
     * without opening the keyboard. Nothing happens when the page was not opened from a notice or
     * the comment is no longer there.
     */
    public static void prefillReplyComment(GetNoticeListReturn.MyMsg commentTag, List<Comment> comments,
                                           CommentInpuEt commentInput) {
        if (commentTag == null || comments == null) {
            return;
        }
        for (Comment comment : comments) {
            if (comment.getCommentId() == commentTag.getCommentId()) {
                commentInput.initInputCommentEtNoInput(comment);
                return;
            }
        }
    }

    /**
     * The baby's age and the lunar date head a row of the baby's feed only when the row above does
     * not show the same age, so the shares of one day stand under one heading.
     */
    public static void bindBabyHomeHeader(FeedItem item, BabyHomeAdapter adapter, int position, ItemViewHolder holder) {
        boolean sameDay = false;
        if (position > 0) {
            ListItem previous = adapter.getRecyclerDataProvider().getItem(position - 1);
            if (previous instanceof FeedItem) {
                sameDay = TextUtils.equals(((FeedItem) previous).getFeed().getShare().getBabyAge(),
                        item.getFeed().getShare().getBabyAge());
            }
        }
        int visibility = sameDay ? View.INVISIBLE : View.VISIBLE;
        holder.findView(R.id.time_lineout, TextView.class).setVisibility(visibility);
        holder.findView(R.id.lunar, TextView.class).setVisibility(visibility);
    }

    /**
     * A row of a user's home feed shows its date only when the row above is of another day.
     */
    public static void bindUserFeedHeader(UserFeedData item, UserFeedAdapter adapter, int position, ItemViewHolder holder) {
        boolean sameDay = false;
        if (position > 0) {
            Object previous = adapter.getDataSource().getItem(position - 1);
            if (previous instanceof UserFeedData) {
                sameDay = TextUtils.equals(((UserFeedData) previous).getFeed().getDate(), item.getFeed().getDate());
            }
        }
        TextView date = holder.findView(R.id.tv_date, TextView.class);
        date.setText(item.getFeed().getDate());
        date.setVisibility(sameDay ? View.INVISIBLE : View.VISIBLE);
    }
}
