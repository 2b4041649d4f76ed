// Stand-in for the app's backend API server (see ApiServer): Center/User, the user's own profile.
package apiserver;

import java.io.IOException;

final class UserApi extends Api {

    UserApi(Store store, Views views, Happiness happiness) {
        super(store, views, happiness);
    }

    @Override
    Object handle(Call call) throws ApiException, IOException {
        Model.User me = call.user;
        switch (call.path) {
            case "Center/User/getUserInfo":
                return views.userInfo(me);
            case "Center/User/modifyGender":
                me.gender = gender(call);
                return null;
            case "Center/User/modifyBirthday":
                me.birthday = Views.checkDate(call.need("birthday"));
                return null;
            case "Center/User/modifyCity": {
                int cityId = call.id("cityid");
                if (store.data.city(cityId) == null) {
                    throw new ApiException(ApiException.NOT_FOUND, "城市不存在");
                }
                me.cityId = cityId;
                return null;
            }
            case "Center/User/modifyUserNick":
            case "Center/User/modifyUserName":
                me.nick = nick(call);
                return null;
            case "Center/User/modifyNickGender":
                int gender = gender(call);
                me.nick = nick(call);
                me.gender = gender;
                return null;
            case "Center/User/uploadAvatar":
                me.avatar = store.saveFile(call.file("avatar"), call.baseUrl);
                return Json.obj("AvatarUrl", me.avatar);
            case "Center/User/uploadCover":
                me.cover = store.saveFile(call.file("cover"), call.baseUrl);
                return Json.obj("CoverUrl", me.cover);
            default:
                throw unknown(call);
        }
    }

    /** 0 female, 1 male. */
    static int gender(Call call) throws ApiException {
        int gender = call.id("gender");
        if (gender != 0 && gender != 1) {
            throw new ApiException(ApiException.BAD_REQUEST, "参数错误 gender");
        }
        return gender;
    }

    private static String nick(Call call) throws ApiException {
        return call.need("name");
    }
}
