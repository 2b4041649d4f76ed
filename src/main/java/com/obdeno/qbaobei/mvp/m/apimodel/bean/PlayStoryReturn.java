package com.obdeno.qbaobei.mvp.m.apimodel.bean;

/**
 * Reply to PlayStoryParam (Center/Story/playStory): the story to play and what sharing it uses.
 * Both stay null when the reply leaves them out.
 */
public class PlayStoryReturn extends APIReturn {
    private Story Story;
    private Share Share;

    public Story getStory() {
        return Story;
    }

    public Share getShare() {
        return Share;
    }

    public static class Story extends APIReturn {
        /**
         * Background image URL of the play screen.
         */
        private String Bg;
        private String Content;
        private String Cover;
        private int LikeCount;
        private int PlayCount;
        private int StoryId;
        private String Title;
        /**
         * Address of the story's audio.
         */
        private String Url;

        public String getBg() {
            return Bg;
        }

        public String getContent() {
            return Content;
        }

        public String getCover() {
            return Cover;
        }

        public int getLikeCount() {
            return LikeCount;
        }

        public int getPlayCount() {
            return PlayCount;
        }

        public int getStoryId() {
            return StoryId;
        }

        public String getTitle() {
            return Title;
        }

        public String getUrl() {
            return Url;
        }
    }

    public static class Share extends APIReturn {
        private String Content;
        private String Title;
        private String Url;

        public String getContent() {
            return Content;
        }

        public String getTitle() {
            return Title;
        }

        public String getUrl() {
            return Url;
        }
    }
}
