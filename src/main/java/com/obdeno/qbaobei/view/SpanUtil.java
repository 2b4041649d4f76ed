/*
 * Helpers that build styled text for comment, like and tag displays. Some return
 * SpannableStringBuilder objects whose ClickableSpans forward taps to a listener, others return
 * HTML strings with font tags, and addPraiseClickUser and addTagInfo write straight into a
 * TextView. Each clickable span recolors its text with a color resource and removes the underline
 * in updateDrawState. The spans only respond to taps once the TextView uses LinkMovementMethod,
 * which addPraiseClickUser sets itself. formatPraiseUserStyle runs nicknames through ToDBC before
 * wrapping them.
 */
package com.obdeno.qbaobei.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.obdeno.common.util.ScreenUtil;
import com.obdeno.common.util.StringUtils;
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Like;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.TagInfo;
import com.obdeno.qbaobei.mvp.view.FamilyMemberInfoActivity;
import com.obdeno.qbaobei.mvp.view.MyProfileDetailActivity_;
import com.obdeno.qbaobei.mvp.v.listener.CommentClickListener;

import java.util.List;

public class SpanUtil {

    /**
     * Renders the drawable at its intrinsic size, so width and height must be positive, since
     * Bitmap.createBitmap rejects zero or negative sizes. Non-opaque drawables get ARGB_8888 to
     * keep transparency; opaque ones get the smaller RGB_565.
     */
    static Bitmap drawableToBitmap(Drawable drawable) {
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 全角字符转半角
     */
    public static String ToDBC(String input) {
        // Code 12288 becomes 32, and each code from 65281 to 65374 is shifted down by 65248, e.g.
        // 65281 becomes 33; all other chars pass through unchanged. A null input throws.
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    /**
     * 评论点赞人员信息效果 这里是带点击响应的 用户昵称
     *
     * @param list
     */
    public static void addPraiseClickUser(final Context context, List<Like> list, TextView tv, int resId) {
        // LinkMovementMethod is what delivers taps to the ClickableSpans built below; without it
        // the names render but do not react.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(formatPraiseUserStyle(context, list, new OnClickPraiseUserListener() {
            @Override
            public void onClickUser(Like like) {
                // Tapping the current user's own name opens their profile screen; any other name
                // opens that member's info screen.
                if (like.getUserId() == Integer.valueOf(UserPrefs.getUserId()).intValue()) {
                    context.startActivity(new Intent(context, MyProfileDetailActivity_.class));
                } else {
                    FamilyMemberInfoActivity.start(context, like.getUserId(), false);
                }
            }
        }, resId), TextView.BufferType.SPANNABLE);
    }

    /**
     * 评论效果生成 包括点击
     *
     * @param context
     * @param comment 主题消息（两个回复都是对这个主题消息进行回复或回复的回复）
     * @param listener
     */
    public static SpannableStringBuilder formatCommentData(final Context context, final Comment comment, final CommentClickListener listener) {

        float scale = Math.min(ScreenUtil.getDisplayMetrics(context).widthPixels / 480f, ScreenUtil.getDisplayMetrics(context).heightPixels / 800f);
        int textSize = Math.round(18 * scale);
        SpannableStringBuilder sb = new SpannableStringBuilder("");

        //用户
        SpannableString textSpan1 = new SpannableString(comment.getUserNick());
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) listener.onClickCommentItem(comment);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.font_dark_blue));
                ds.setUnderlineText(false);
            }
        };
        // The span covers the whole nickname, so tapping it reports the comment itself.
        textSpan1.setSpan(clickSpan, 0, comment.getUserNick().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sb.append(textSpan1);

        // A positive reply user id marks this comment as a reply and adds the replied-to nickname.
        // Example: nick A replying to B with content hi yields A回复B: hi, with A and B clickable
        // and the rest plain.
        if (comment.getReplyUserId() > 0) {
            String huiFuStr = "回复";
            //回复
            SpannableString textSpan2 = new SpannableString(huiFuStr + comment.getReplyUserNick());
            ClickableSpan clickSpan2 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) listener.onClickReplyUser(comment);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(context, R.color.font_dark_blue));
                    ds.setUnderlineText(false);
                }
            };
            // The span starts after the two-character 回复 prefix, so only the replied-to nickname
            // is clickable, and a tap on it reports onClickReplyUser.
            textSpan2.setSpan(clickSpan2, huiFuStr.length(), huiFuStr.length() + comment.getReplyUserNick().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            sb.append(textSpan2);
        }

        // Content is appended as plain text, so tapping it triggers nothing.
        sb.append(": " + comment.getContent());
        return sb;
    }

    /**
     * 日志详情评论效果生成 包括点击
     *
     * @param context
     * @param comment 主题消息（两个回复都是对这个主题消息进行回复或回复的回复）
     * @param listener
     */
    public static SpannableStringBuilder formatShareDetailCommentData(final Context context, final Comment comment, final CommentClickListener listener) {
        float scale = Math.min(ScreenUtil.getDisplayMetrics(context).widthPixels / 480f, ScreenUtil.getDisplayMetrics(context).heightPixels / 800f);
        int textSize = Math.round(18 * scale);
        SpannableStringBuilder sb = new SpannableStringBuilder("");
        if (comment.getReplyUserId() > 0) {
            // The span covers the 回复 prefix, the nickname and the trailing colon and space; for
            // nickname B that is 2 + 1 + 2 = 5 chars.
            int endIndex = "回复".length() + comment.getReplyUserNick().length() + ": ".length();
            SpannableString textSpan2 = new SpannableString("回复" + comment.getReplyUserNick() + ": ");
            ClickableSpan clickSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) listener.onClickReplyUser(comment);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(context, R.color.font_dark_blue));
                    ds.setUnderlineText(false);
                }
            };
            textSpan2.setSpan(clickSpan, 0, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            sb.append(textSpan2);
        }
        // Unlike formatCommentData, the commenter's nickname is left out, and the content itself
        // is clickable, drawn in a different highlight color and reporting onClickCommentItem.
        SpannableString textSpan1 = new SpannableString(comment.getContent());
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) listener.onClickCommentItem(comment);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.main_font_another_high_light));
                ds.setUnderlineText(false);
            }
        };
        textSpan1.setSpan(clickSpan, 0, comment.getContent().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sb.append(textSpan1);
        return sb;
    }

    /**
     * 格式化名字及年龄效果
     *
     * @param namePrifix 年龄的颜色
     * @param nameStr
     * @param age
     */
    public static String formatName(String namePrifix, String nameStr, String age) {
        // namePrifix is the color for the age text and falls back to #c6c6c6 when it is null or
        // empty. The name is always wrapped in a black font tag with a trailing tab; the age, in
        // parentheses and small type, is added only when it is not blank.
        if (StringUtils.nullToEmpty(namePrifix).length() == 0) namePrifix = "#c6c6c6";

        StringBuffer nameSb = new StringBuffer();

        nameSb.append("<font size=\"20\" color=\"#000000\">" + nameStr + "</font>\t");

        if (ValidationUtils.isNotBlank(age))
            nameSb.append("<small><font size=\"12\" color=\"" + namePrifix + "\">(" + age + ")</font></small>");

        return nameSb.toString();
    }

    /**
     * 格式化宝宝主页无数据效果
     *
     * @param num1
     * @param num2
     */
    public static String formatBabyHomeNoData(String num1, String num2) {
        StringBuffer mnBabySb = new StringBuffer();

        // num1 is written bold at size 20 and num2 at size 12, separated by a tab.
        mnBabySb.append("<font size=\"20\" color=\"#fcbd00\"><b>" + num1 + "</b></font>\t");
        mnBabySb.append("<font size=\"12\" color=\"#999999\">" + num2 + "</font>");

        return mnBabySb.toString();
    }

    /**
     * Wraps each occurrence of the searched text in the title in a font tag of the given color,
     * for Html.fromHtml.
     */
    public static String formatStorySearchStr(String color, String title, String searchContent) {
        title = StringUtils.nullToEmpty(title);
        if (StringUtils.isBlank(searchContent)) return title;
        // String.replace matches literally and case-sensitively and covers every occurrence, so
        // regex characters in the search text need no escaping.
        return title.replace(searchContent, "<font color=\"" + color + "\">" + searchContent + "</font>");
    }

    /**
     * 格式化 宝宝年龄效果
     *
     * @param color
     * @param ageStr
     */
    public static String formatStrNum(String color, String ageStr) {
        if (StringUtils.nullToEmpty(color).length() == 0) color = "#fcbd00";

        // Digit runs are wrapped in a font tag of the given color, which defaults to #fcbd00.
        // Example: 3岁2个月 gives a colored 3, then 岁, a colored 2, then 个月.
        if (ageStr == null || ageStr.length() == 0) return "";

        StringBuffer sb = new StringBuffer();
        char[] strArr = ageStr.toCharArray();
        boolean isPreviousIsNumber = false;
        for (char c : strArr) {
            if (Character.isDigit(c)) {//数字
                if (!isPreviousIsNumber) {
                    sb.append("<font color=\"" + color + "\">").append(c);
                } else {
                    sb.append(c);
                }
                isPreviousIsNumber = true;
            } else if (".".toCharArray()[0] == c) { //点
                sb.append(c);
                isPreviousIsNumber = true;
            } else {
                if (isPreviousIsNumber) {
                    sb.append("</font>").append(c);
                } else {
                    sb.append(c);
                }
                isPreviousIsNumber = false;
            }
        }
        // Closes a run that reaches the end of the string, such as a trailing digit run.
        if (isPreviousIsNumber) {
            sb.append("</font>");
        }

        return sb.toString();
    }

    public static SpannableStringBuilder formatPraiseUserStyle(final Context context, List<Like> list, final OnClickPraiseUserListener listener, int resId) {
        // The resId image replaces the first character of ". ", leaving a space before the names;
        // an empty list yields only this icon and the space.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        VerticalImageSpan verticalImageSpan = new VerticalImageSpan(context, bitmap);
        SpannableString imageSpannable = new SpannableString(". ");
        imageSpannable.setSpan(verticalImageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder stringSpanBuilder = new SpannableStringBuilder(imageSpannable);
        SpannableString commaString;
        for (int i = 0; i < list.size(); i++) {
            final Like like = list.get(i);
            // Every name but the last carries a trailing comma inside its own span, so tapping the
            // comma also reports that user. Example: likes A and B produce the icon, a space, then
            // A, and B, where A, and B are two separate clickable spans.
            if (i == list.size() - 1) {
                commaString = new SpannableString(ToDBC(like.getUserNick()));
            } else {
                commaString = new SpannableString(ToDBC(like.getUserNick() + ","));
            }
            commaString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) listener.onClickUser(like);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(context, R.color.font_dark_blue));
                    ds.setUnderlineText(false);
                }
            }, 0, commaString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringSpanBuilder.append(commaString);
        }

        return stringSpanBuilder;
    }

    //传入 完整的字符串
    public static void addTagInfo(Context context, String contents, List<TagInfo> tagInfos, TextView tv) {
        // Appends the full contents first, then one ' #tag#' unit per tag in the font_light_red
        // color, and sets the built result on the TextView. Blank contents or an empty tag list
        // are simply skipped.
        SimplifySpanBuild connectSpans = new SimplifySpanBuild(context, tv);

        if (ValidationUtils.isNotBlank(contents)) {
            connectSpans.append(contents);
        }

        if (ValidationUtils.isNotEmpty(tagInfos)) {
            for (TagInfo info : tagInfos) {
                SpecialTextUnit spanNomal = new SpecialTextUnit(" #" + info.getTagName() + "#")
                        .setTextColor(context.getResources().getColor(R.color.font_light_red));
                connectSpans.append(spanNomal);
            }
        }

        tv.setText(connectSpans.build());
    }

    /**
     * Callback used by formatPraiseUserStyle for taps on a liker's name; addPraiseClickUser
     * supplies the navigation implementation.
     */
    public interface OnClickPraiseUserListener {
        void onClickUser(Like like);
    }
}
