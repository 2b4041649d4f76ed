/*
 * Holds the built-in emoji table that EmojiUtil.initEmojiData parses into entities, grid pages and
 * the description-to-resource map. Each entry names a mipmap resource before the colon and the
 * bracketed text that stands for it after. The order here is the order cells appear in the grid,
 * twenty per page.
 */
package com.obdeno.qbaobei.view.comment;

public class EmojiData {

    /**
     * Private constructor, so the class cannot be instantiated from outside; only the static table
     * is used.
     */
    private EmojiData() {
    }

    /**
     * The split in parseEmojiEntities needs a colon in every entry, and the text after it becomes
     * the map key, so it must be a bracketed run of Chinese characters for getEmojiString's
     * pattern to find it in stored text. With these 80 entries the grid has four pages of 20
     * emoji, each with a delete cell added.
     */
    public static final String[] EMOJI_ARRAY = {
            "emoji_01:[崩溃]",
            "emoji_02:[擦汗]",
            "emoji_03:[冷汗]",
            "emoji_05:[偷笑]",
            "emoji_06:[打击]",
            "emoji_07:[白眼]",
            "emoji_08:[困了]",
            "emoji_12:[流泪]",
            "emoji_15:[秘密]",
            "emoji_16:[扮酷]",
            "emoji_18:[再见]",
            "emoji_19:[流汗]",
            "emoji_20:[惊讶]",
            "emoji_22:[呕吐]",
            "emoji_24:[阴险]",
            "emoji_26:[鄙视]",
            "emoji_27:[难过]",
            "emoji_28:[奋斗]",
            "emoji_29:[抠鼻]",
            "emoji_30:[饿了]",
            "emoji_35:[哈欠]",
            "emoji_36:[尴尬]",
            "emoji_37:[睡觉]",
            "emoji_38:[右哼]",
            "emoji_39:[害羞]",
            "emoji_40:[疑问]",
            "emoji_41:[悠闲]",
            "emoji_43:[发呆]",
            "emoji_44:[委屈]",
            "emoji_48:[咒骂]",
            "emoji_49:[惊恐]",
            "emoji_50:[亲亲]",
            "emoji_51:[可爱]",
            "emoji_52:[发怒]",
            "emoji_53:[抓狂]",
            "emoji_54:[左哼]",
            "emoji_56:[可怜]",
            "emoji_57:[鼓掌]",
            "emoji_58:[微笑]",
            "emoji_60:[震惊]",
            "emoji_63:[坏笑]",
            "emoji_65:[郁闷]",
            "emoji_66:[憨笑]",
            "emoji_67:[撇嘴]",
            "emoji_70:[好色]",
            "emoji_71:[头晕]",
            "emoji_73:[卖萌]",
            "emoji_74:[开心]",
            "emoji_75:[闭嘴]",
            "emoji_76:[傲慢]",
            "emoji_79:[滴汗]",
            "emoji_80:[严肃]",

            "emoji_42:[抱抱]",

            "emoji_11:[雷击]",
            "emoji_10:[足球]",
            "emoji_17:[猪头]",
            "emoji_21:[米饭]",
            "emoji_23:[红唇]",
            "emoji_31:[枯萎]",
            "emoji_32:[闪电]",
            "emoji_34:[生日]",
            "emoji_45:[咖啡]",
            "emoji_46:[玫瑰]",
            "emoji_47:[啤酒]",
            "emoji_55:[西瓜]",
            "emoji_59:[爱心]",
            "emoji_64:[骷髅]",
            "emoji_68:[篮球]",
            "emoji_77:[便便]",

            "emoji_04:[蔑视]",
            "emoji_09:[握手]",
            "emoji_13:[勾引]",
            "emoji_14:[点赞]",
            "emoji_25:[不对]",
            "emoji_33:[胜利]",
            "emoji_61:[贬低]",
            "emoji_62:[承让]",
            "emoji_69:[摇滚]",
            "emoji_72:[拳头]",
            "emoji_78:[好的]"

    };
}
