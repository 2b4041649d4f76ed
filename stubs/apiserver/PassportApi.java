// Stand-in for the app's backend API server (see ApiServer): Passport/User and Passport/Account,
// log-in by mobile and code, the password flag, the mobile number and the chat account.
package apiserver;

import java.util.Base64;

final class PassportApi extends Api {

    /** sendMobileCode types: 1 log-in, 4 a new mobile number for the account. */
    private static final String CODE_LOGIN = "1";
    private static final String CODE_NEW_MOBILE = "4";
    /** An RSA-2048 block: what RsaUtil.encrypt hands out, Base64-encoded. */
    private static final int RSA_BLOCK = 256;

    PassportApi(Store store, Views views, Happiness happiness) {
        super(store, views, happiness);
    }

    @Override
    Object handle(Call call) throws ApiException {
        Model.User me = call.user;
        switch (call.path) {
            case "Passport/User/sendMobileCode": {
                String mobile = mobile(call);
                String type = call.str("type").length() > 0 ? call.str("type") : CODE_LOGIN;
                Model.User owner = store.userByMobile(mobile);
                if (CODE_NEW_MOBILE.equals(type) && owner != null) {
                    throw new ApiException(ApiException.BAD_REQUEST, "该手机号已被使用");
                }
                store.sendCode(type, mobile);
                return null;
            }
            case "Passport/User/loginByCode": {
                String mobile = mobile(call);
                store.checkCode(CODE_LOGIN, mobile, call.need("code"));
                Model.User user = store.userByMobile(mobile);
                if (user == null) {
                    user = store.createUser(mobile);
                }
                return views.login(user, store.login(user));
            }
            case "Passport/User/login": {
                // the password is RSA-encrypted with the app's public key: the server can't read
                // it, so it checks only that one is given in that form and that the account has one
                Model.User user = store.userByMobile(mobile(call));
                rsaBlock(call, "pwd");
                if (user == null) {
                    throw new ApiException(ApiException.BAD_REQUEST, "该手机号还没有注册，请用验证码登录");
                }
                if (!user.hasPassword) {
                    throw new ApiException(ApiException.BAD_REQUEST, "该账号还没有设置密码，请用验证码登录");
                }
                return views.login(user, store.login(user));
            }
            case "Passport/User/logout":
                store.sessions.remove(call.auth);
                return null;
            case "Passport/User/getHxInfo":
                return Json.obj("User", me.hxUser, "Pwd", me.hxPwd);
            case "Passport/User/setPwd":
                rsaBlock(call, "pwd1");
                rsaBlock(call, "pwd2");
                me.hasPassword = true;
                return views.login(me, call.auth);
            case "Passport/User/modifyMobile": {
                String mobile = mobile(call);
                Model.User owner = store.userByMobile(mobile);
                if (owner != null && owner != me) {
                    throw new ApiException(ApiException.BAD_REQUEST, "该手机号已被使用");
                }
                store.checkCode(CODE_NEW_MOBILE, mobile, call.need("code"));
                me.mobile = mobile;
                return views.login(me, call.auth);
            }
            case "Passport/Account/accountInfo":
                return Json.obj("Mobile", me.mobile, "Password", me.hasPassword ? 1 : 0);
            default:
                throw unknown(call);
        }
    }

    private static String mobile(Call call) throws ApiException {
        String mobile = call.need("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiException(ApiException.BAD_REQUEST, "请输入正确的手机号");
        }
        return mobile;
    }

    /** A password field must be one Base64 RSA block, as RsaUtil makes it. */
    private static void rsaBlock(Call call, String name) throws ApiException {
        try {
            if (Base64.getDecoder().decode(call.need(name)).length == RSA_BLOCK) {
                return;
            }
        } catch (IllegalArgumentException e) {
            // not Base64
        }
        throw new ApiException(ApiException.BAD_REQUEST, "密码格式错误");
    }
}
