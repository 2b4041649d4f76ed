// Stand-in for the app's backend API server (see ApiServer): Common/Init, Center/Report, Geo,
// Discover and Center/Story, the endpoints answered mostly from the data files.
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class CommonApi extends Api {

    /** How many places geocoding answers. */
    private static final int PLACES = 10;

    CommonApi(Store store, Views views, Happiness happiness) {
        super(store, views, happiness);
    }

    @Override
    Object handle(Call call) throws ApiException {
        Model.User me = call.user;
        switch (call.path) {
            case "Common/Init/start": {
                // each part answers as a request of its own: {Status, Result}
                String deviceId = call.str("deviceid").length() > 0 ? call.str("deviceid") : store.randomHex(16);
                return Json.obj("DeviceId", Json.obj("Status", 200, "Result", Json.obj("DeviceId", deviceId)),
                        "IsLogin", me != null ? Json.obj("Status", 200, "Result", views.userInfo(me))
                                : Json.obj("Status", ApiException.NO_AUTH, "Result", "未登录"),
                        "Update", Json.obj("Status", 200, "Result", store.data.version),
                        "Server", Json.obj("Status", 200, "Result", Json.obj("Time", Store.now())));
            }
            case "Common/Init/checkVersion":
                return store.data.version;
            case "Common/Init/addDeviceToken":
                if (me != null) {
                    me.deviceToken = call.need("token");
                } else {
                    store.deviceTokens.put(call.need("deviceid"), call.need("token"));
                }
                return null;
            case "Center/Report/AddAdvice": {
                String advice = (me == null ? "guest" : "user " + me.id) + " (" + call.str("contact") + "): " + call.need("contents");
                store.advice.add(advice);
                System.out.println("[advice] " + advice);
                return null;
            }
            case "Geo/Geography/getAllRegions":
                return store.data.regions;
            case "Geo/Geography/getProvinceList":
                return names(store.data.regions);
            case "Geo/Geography/getCityList":
                return names(find(store.data.regions, call.id("provid"), "省份").getAsJsonArray("Cities"));
            case "Geo/Geography/getAreaList": {
                JsonObject city = store.data.city(call.id("cityid"));
                if (city == null) {
                    throw new ApiException(ApiException.NOT_FOUND, "城市不存在");
                }
                return names(city.getAsJsonArray("Areas"));
            }
            case "Geo/Lbs/geocoding":
                return geocoding(coordinate(call, "lat"), coordinate(call, "lng"));
            case "Discover/Index/getModList": {
                List<Object> list = Json.list();
                for (JsonElement element : store.data.modules) {
                    JsonObject module = element.getAsJsonObject().deepCopy();
                    if (me != null && me.clearedModules.contains(module.get("Id").getAsString())) {
                        module.addProperty("Count", 0);
                    }
                    list.add(module);
                }
                return Json.obj("DisCover", list);
            }
            case "Discover/Index/clearDiscoverDot": {
                String mid = call.need("mid");
                for (JsonElement module : store.data.modules) {
                    if (module.getAsJsonObject().get("Id").getAsString().equals(mid)) {
                        me.clearedModules.add(mid);
                        return null;
                    }
                }
                throw new ApiException(ApiException.NOT_FOUND, "模块不存在");
            }
            case "Center/Story/storyIndex": {
                List<Object> all = stories(0, "", call.baseUrl);
                return Json.obj("Story", Json.page(all, call.num("offset", 0), call.num("limit", 20)),
                        "Cate", store.data.storyCates, "Total", all.size(), "Recommend", store.data.storyRecommend);
            }
            case "Center/Story/storyPage": {
                List<Object> all = stories(call.id("cate"), "", call.baseUrl);
                return Json.obj("List", Json.page(all, call.num("offset", 0), call.num("limit", 20)), "Total", all.size());
            }
            case "Center/Story/searchStory": {
                List<Object> all = stories(0, call.need("str"), call.baseUrl);
                return Json.obj("List", Json.page(all, call.num("offset", 0), call.num("limit", 20)), "Total", all.size());
            }
            case "Center/Story/playStory": {
                JsonObject story = story(call.id("id"));
                counts(story)[0]++;
                Map<String, Object> played = storyJson(story, call.baseUrl);
                played.put("Url", played.get("Audio"));
                played.put("Content", store.data.storyRecommend);
                return Json.obj("Story", played,
                        "Share", Json.obj("Title", story.get("Title").getAsString(), "Content", store.data.storyRecommend,
                                "Image", story.get("Cover").getAsString(), "Url", played.get("Audio")));
            }
            case "Center/Story/likeStory": {
                JsonObject story = story(call.id("id"));
                counts(story)[1] += Math.max(1, call.num("num", 1));
                return Json.obj("Data", Json.obj("StoryId", story.get("StoryId").getAsInt(), "LikeCount", counts(story)[1]));
            }
            default:
                throw unknown(call);
        }
    }

    private static List<Object> names(Iterable<JsonElement> items) {
        List<Object> list = Json.list();
        for (JsonElement item : items) {
            list.add(Json.obj("Id", item.getAsJsonObject().get("Id").getAsInt(), "Name", item.getAsJsonObject().get("Name").getAsString()));
        }
        return list;
    }

    private static JsonObject find(Iterable<JsonElement> items, int id, String what) throws ApiException {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("Id").getAsInt() == id) {
                return item.getAsJsonObject();
            }
        }
        throw new ApiException(ApiException.NOT_FOUND, what + "不存在");
    }

    private static double coordinate(Call call, String name) throws ApiException {
        try {
            return Double.parseDouble(call.need(name));
        } catch (NumberFormatException e) {
            throw new ApiException(ApiException.BAD_REQUEST, "参数错误 " + name);
        }
    }

    /** The places of the data file nearest to lat, lng, nearest first. */
    private List<Object> geocoding(final double lat, final double lng) {
        List<JsonObject> places = new ArrayList<JsonObject>();
        for (JsonElement place : store.data.places) {
            places.add(place.getAsJsonObject());
        }
        Collections.sort(places, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Double.compare(distance(a, lat, lng), distance(b, lat, lng));
            }
        });
        List<Object> list = Json.list();
        for (JsonObject place : Json.page(places, 0, PLACES)) {
            list.add(place);
        }
        return list;
    }

    private static double distance(JsonObject place, double lat, double lng) {
        double dLat = Double.parseDouble(place.get("Lat").getAsString()) - lat;
        double dLng = (Double.parseDouble(place.get("Lng").getAsString()) - lng) * Math.cos(Math.toRadians(lat));
        return dLat * dLat + dLng * dLng;
    }

    private JsonObject story(int id) throws ApiException {
        JsonObject story = store.data.story(id);
        if (story == null) {
            throw new ApiException(ApiException.NOT_FOUND, "故事不存在");
        }
        return story;
    }

    /** {plays, likes} of the story since the server started. */
    private int[] counts(JsonObject story) {
        int id = story.get("StoryId").getAsInt();
        if (!store.storyCounts.containsKey(id)) {
            store.storyCounts.put(id, new int[2]);
        }
        return store.storyCounts.get(id);
    }

    /** The story as the app's Story, its Audio (a path on this server) made a whole URL. */
    private Map<String, Object> storyJson(JsonObject story, String baseUrl) {
        Map<String, Object> json = Json.obj();
        for (Map.Entry<String, JsonElement> entry : story.entrySet()) {
            json.put(entry.getKey(), entry.getValue());
        }
        json.put("PlayCount", story.get("PlayCount").getAsInt() + counts(story)[0]);
        json.put("LikeCount", counts(story)[1]);
        json.put("Audio", baseUrl + story.get("Audio").getAsString());
        return json;
    }

    /** The stories of a category (0: all) whose title holds text, as the app's Story. */
    private List<Object> stories(int cate, String text, String baseUrl) {
        List<Object> list = Json.list();
        for (JsonElement element : store.data.stories) {
            JsonObject story = element.getAsJsonObject();
            if ((cate == 0 || story.get("Cate").getAsInt() == cate) && story.get("Title").getAsString().contains(text)) {
                list.add(storyJson(story, baseUrl));
            }
        }
        return list;
    }
}
