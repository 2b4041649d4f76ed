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

        public String getBg() {
            return Bg;
        }
    }

    public static class Share extends APIReturn {
    }
}
