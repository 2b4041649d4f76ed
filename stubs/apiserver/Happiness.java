// Stand-in for the app's backend API server (see ApiServer): a baby's happiness, counted from the
// praises of the baby and the likes and comments on its shares, and the rankings made from it.
package apiserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Happiness {

    /** The ranking types of Center/Happiness/happinessList: today, this week, this month. */
    static final int DAY = 1;
    static final int WEEK = 2;
    static final int MONTH = 3;

    private final Store store;

    Happiness(Store store) {
        this.store = store;
    }

    /** The baby's happiness from events in [from, to) (seconds). */
    int count(Model.Baby baby, long from, long to) {
        int n = 0;
        for (long[] praise : baby.praises) {
            if (praise[1] >= from && praise[1] < to) {
                n++;
            }
        }
        for (Model.Share share : store.shares.values()) {
            if (share.babyId != baby.id) {
                continue;
            }
            for (Long time : share.likes.values()) {
                if (time >= from && time < to) {
                    n++;
                }
            }
            for (Model.Comment comment : share.comments) {
                if (comment.time >= from && comment.time < to) {
                    n++;
                }
            }
        }
        return n;
    }

    int total(Model.Baby baby) {
        return count(baby, 0, Long.MAX_VALUE);
    }

    /** All babies by their happiness in [from, to), highest first. */
    List<Model.Baby> ranking(long from, long to, Map<Integer, Integer> counts) {
        List<Model.Baby> list = new ArrayList<Model.Baby>(store.babies.values());
        for (Model.Baby baby : list) {
            counts.put(baby.id, count(baby, from, to));
        }
        final Map<Integer, Integer> c = counts;
        Collections.sort(list, new Comparator<Model.Baby>() {
            @Override
            public int compare(Model.Baby a, Model.Baby b) {
                int diff = c.get(b.id) - c.get(a.id);
                return diff != 0 ? diff : a.id - b.id;
            }
        });
        return list;
    }

    /** The baby's place among all babies by total happiness, from 1. */
    int rank(Model.Baby baby) {
        Map<Integer, Integer> counts = new HashMap<Integer, Integer>();
        return ranking(0, Long.MAX_VALUE, counts).indexOf(baby) + 1;
    }

    /**
     * The day, week (from Monday) or month of type that holds date ("yyyy-MM-dd"), as {from, to}
     * in seconds; with no date, the current one, or the one before it when previous is set.
     */
    static long[] period(int type, String date, boolean previous) throws ApiException {
        Calendar cal = Calendar.getInstance();
        if (date != null && date.length() > 0) {
            try {
                cal.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
            } catch (ParseException e) {
                throw new ApiException(ApiException.BAD_REQUEST, "日期格式错误");
            }
            previous = false;
        }
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        int field;
        if (type == WEEK) {
            cal.setFirstDayOfWeek(Calendar.MONDAY);
            cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            field = Calendar.WEEK_OF_YEAR;
        } else if (type == MONTH) {
            cal.set(Calendar.DAY_OF_MONTH, 1);
            field = Calendar.MONTH;
        } else if (type == DAY) {
            field = Calendar.DAY_OF_MONTH;
        } else {
            throw new ApiException(ApiException.BAD_REQUEST, "参数错误 type");
        }
        if (previous) {
            cal.add(field, -1);
        }
        long from = cal.getTimeInMillis() / 1000;
        cal.add(field, 1);
        return new long[]{from, cal.getTimeInMillis() / 1000};
    }
}
