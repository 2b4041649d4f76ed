// Stand-in for the app's backend API server (see ApiServer): the fixed data it serves, read from
// the small JSON files in its data directory (stubs/apiserver/data): regions, relations, discover
// modules, stories, the version and the places geocoding answers from.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;

final class DataFiles {

    /** Provinces, each with Id, Name and Cities; a city with Id, Name and Areas (Id, Name). */
    final JsonArray regions;
    /** The relations a relative can have to a baby: Id, Name, Description. */
    final JsonArray relations;
    /** Discover modules: Id, Name, Icon, Link, Count (new items, shown as a dot). */
    final JsonArray modules;
    /** Story categories (Id, Name, Color). */
    final JsonArray storyCates;
    /** Stories: StoryId, Title, Cate, Cover, Bg, Audio (a path on the server), PlayCount. */
    final JsonArray stories;
    final String storyRecommend;
    /** The newest version: VerCode, LowVerCode, LowMsg, Feature, Url. */
    final JsonObject version;
    /** Places: Name, Addr, Lat, Lng. */
    final JsonArray places;

    DataFiles(File dir) throws IOException {
        regions = read(dir, "regions.json").getAsJsonArray();
        relations = read(dir, "relations.json").getAsJsonArray();
        modules = read(dir, "discover.json").getAsJsonArray();
        JsonObject storyFile = read(dir, "stories.json").getAsJsonObject();
        storyCates = storyFile.getAsJsonArray("Cate");
        stories = storyFile.getAsJsonArray("Story");
        storyRecommend = storyFile.get("Recommend").getAsString();
        version = read(dir, "version.json").getAsJsonObject();
        places = read(dir, "places.json").getAsJsonArray();
    }

    private static JsonElement read(File dir, String name) throws IOException {
        byte[] bytes = Files.readAllBytes(new File(dir, name).toPath());
        return JsonParser.parseString(new String(bytes, Charset.forName("UTF-8")));
    }

    /** The city with the id, or null. */
    JsonObject city(int cityId) {
        for (JsonElement province : regions) {
            for (JsonElement city : province.getAsJsonObject().getAsJsonArray("Cities")) {
                if (city.getAsJsonObject().get("Id").getAsInt() == cityId) {
                    return city.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The relation's name, or null when the id is not one of the relations. */
    String relationName(int id) {
        for (JsonElement relation : relations) {
            if (relation.getAsJsonObject().get("Id").getAsInt() == id) {
                return relation.getAsJsonObject().get("Name").getAsString();
            }
        }
        return null;
    }

    JsonObject story(int id) {
        for (JsonElement story : stories) {
            if (story.getAsJsonObject().get("StoryId").getAsInt() == id) {
                return story.getAsJsonObject();
            }
        }
        return null;
    }
}
