// Stand-in for the app's backend API server (see ApiServer): one API request, its endpoint path,
// its query, form and file parameters, and the user its AUTH header names.
package apiserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Call {

    /** The app's build version, the first part of the request path. */
    final String version;
    /** The endpoint, e.g. "Center/User/getUserInfo". */
    final String path;
    /** The AUTH header, "" when absent. */
    final String auth;
    /** The server's own address, e.g. "http://127.0.0.1:8080", for the URLs it hands out. */
    final String baseUrl;
    final Map<String, String> params = new HashMap<String, String>();
    final Map<String, List<String>> arrays = new HashMap<String, List<String>>();
    final Map<String, Multipart.Upload> files = new HashMap<String, Multipart.Upload>();
    /** The logged-in user, or null. */
    Model.User user;

    Call(String version, String path, String auth, String baseUrl) {
        this.version = version;
        this.path = path;
        this.auth = auth == null ? "" : auth;
        this.baseUrl = baseUrl;
    }

    /**
     * Adds one parameter; "name[]" entries are collected as the array "name".
     */
    void add(String name, String value) {
        if (name.endsWith("[]")) {
            String key = name.substring(0, name.length() - 2);
            if (!arrays.containsKey(key)) {
                arrays.put(key, new ArrayList<String>());
            }
            arrays.get(key).add(value);
        } else {
            params.put(name, value);
        }
    }

    /** The parameter trimmed, "" when absent. */
    String str(String name) {
        String value = params.get(name);
        return value == null ? "" : value.trim();
    }

    /** A parameter that must not be blank. */
    String need(String name) throws ApiException {
        String value = str(name);
        if (value.length() == 0) {
            throw new ApiException(ApiException.BAD_REQUEST, "缺少参数 " + name);
        }
        return value;
    }

    /** A number parameter, or def when absent or not a number. */
    int num(String name, int def) {
        try {
            return Integer.parseInt(str(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A number parameter that must be given. */
    int id(String name) throws ApiException {
        try {
            return Integer.parseInt(need(name));
        } catch (NumberFormatException e) {
            throw new ApiException(ApiException.BAD_REQUEST, "参数错误 " + name);
        }
    }

    List<String> array(String name) {
        List<String> values = arrays.get(name);
        return values == null ? Collections.<String>emptyList() : values;
    }

    Multipart.Upload file(String name) throws ApiException {
        Multipart.Upload upload = files.get(name);
        if (upload == null || upload.bytes.length == 0) {
            throw new ApiException(ApiException.BAD_REQUEST, "缺少文件 " + name);
        }
        return upload;
    }

    /** The comma-separated numbers of a parameter such as "12,34"; blanks and non-numbers skipped. */
    List<Integer> ids(String name) {
        List<Integer> ids = new ArrayList<Integer>();
        for (String part : str(name).split(",")) {
            try {
                ids.add(Integer.parseInt(part.trim()));
            } catch (NumberFormatException e) {
                // skipped
            }
        }
        return ids;
    }
}
