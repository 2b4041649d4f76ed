/*
 * Wraps each server endpoint the app calls in one static method, grouped under banner comments by
 * area (user, baby, feed, invite, notice, share, passport, family, geo, home, comment, favorite,
 * init, settings, discover, story). Every method follows the same path: create a fresh
 * RequestBuilder, optionally set a cache expiry or a timeout on it, then call execute with the
 * caller's TaskKeyProvider, the endpoint taken from param.getApiService(), a request object
 * produced by AppUtils.buildRequest(param), and a ProxyCallback whose type argument fixes how the
 * reply is typed for the UiCallback. The class holds no mutable state, so calls share nothing here
 * but three int constants. Results reach callers only through the callback, since every method
 * returns void. The one ordering rule inside a method is in center_share_uploadPhoto, which
 * rewrites the param's image before the request is built from it.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.obdeno.qbaobei.callback.RequestBuilder;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.callback.http.TaskKeyProvider;
import com.obdeno.qbaobei.AppUtils;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AcceptInviteParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AcceptInviteReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddAdviceParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddBabyParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddBabyReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddDeviceTokenParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddMultiShareParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddMultiShareReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddPraiseReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddRelationParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddShareEditParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddShareParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddShareReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddTagParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddTagReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.BabyInfoParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.BabyInfoReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.BabyPraiseParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.BabyUploadAvatarParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.BabyUploadAvatarReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.BaseListParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.CheckVersionParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.CheckVersionReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ClearDiscoverDotParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ClearNoticeParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.CommonInitStartParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.CommonInitStartReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.DelBabyParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.DelFriendParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.DelInviteParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.DelShareParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.DelShareReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.FavoriteRemoveParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.FriendlyRecommendParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.FriendlyRecommendReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GeocodingParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GeocodingReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetAccountInfoParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetAccountInfoReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetAllNumParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetAllNumReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetAllRegionsParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetAllRegionsReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetAreaListParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetAreaListReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabyFeedParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabyFeedReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabysParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabysReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetCityListParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetCityListReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetFamilyFeedParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetFamilyFeedReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetFamilyFriendInfoParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetFamilyFriendInfoReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetFamilyListWithBabyParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetFamilyListWithBabyReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetFriendListParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetFriendListReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetHappinessHistoryParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetHappinessListParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetHappinessListReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetHotTagsParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetHotTagsReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetHxInfoParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetHxInfoReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetIndexFeedReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetInviteAndFriendListParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetInviteAndFriendListReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetInviteInfoParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetInviteInfoReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetInviteUrlParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetInviteUrlReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMobileInfoParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMobileInfoReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetModListParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetModListReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMyBabyListParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMyBabyListReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMyFamilyBabyParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMyFamilyBabyReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMyFamilyParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMyFamilyReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetNoticeListParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetNoticeListReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetNoticeNumParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetNoticeNumReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetProvinceListParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetProvinceListReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetRelationListParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetRelationListReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetRemindListParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetRemindListReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetSettingNewMsgReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetShareParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetShareReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetSmallestBabyNameParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetSmallestBabyNameReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetTagIdParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetTagIdReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetUserFeedParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetUserFeedReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetUserInfoParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetUserInfoReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.InviteFriendParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.InviteFriendReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.LikeStoryParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.LikeStoryReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.LoginByCodeParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.LoginByCodeReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.LoginParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.LoginReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.LogoutParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ModifyBabyBirthParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ModifyBabyGenderParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ModifyBabyNameParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ModifyBabyUserTypeParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ModifyBirthdayParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ModifyCityParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ModifyGenderParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ModifyMobileParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ModifyMobileReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ModifyNickGenderParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ModifyUserNameParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ModifyUserNickParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.PlayStoryParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.PlayStoryReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.PostParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.PostReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.RemindParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.RemindParentsParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.RemindParentsReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.RemindReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.RemoveParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SendAddressListParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SendAddressListReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SendInviteByMobileParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SendMobileCodeParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SendRecommendParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SendRecommendReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SetBabyIndexParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SetBabyIndexReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SetCareParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SetNickNameParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SetNoPushParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SetPwdParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SetPwdReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SetRelationParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SetTopParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SettingNewMsgParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SettingNewMsgSetConfigParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ShareAddTagParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ShareAddTagReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ShareDelShareParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ShareGetHotTagsParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ShareGetHotTagsReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ShareGetTagIdParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ShareGetTagIdReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ShareUploadPhotoParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ShareUploadPhotoReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.StoryIndexParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.StoryIndexReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.StoryPageParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.StoryPageReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.StoryResultParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.StoryResultReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.UploadAvatarParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.UploadAvatarReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.UploadCoverParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.UploadCoverReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.UploadPhotoParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.UploadPhotoReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.UploadUserCoverParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.UploadUserCoverReturn;

import java.util.List;

/**
 * All members are static and the only fields are compile-time constants, so nothing survives in
 * this class from one call to the next. Any caching, key tracking or retry behaviour lives in
 * RequestBuilder, TaskKeyProvider or ProxyCallback, not here. The endpoint hit is decided by the
 * param object's getApiService(), not by the method name, so two methods with similar names can
 * reach different services when their param classes differ.
 */
public class ApiReqModel
{
    /**
     * Built as 60*60*24 = 86400, which is 24 times HOUR and 1440 times MIN. It is the value handed
     * to setCacheExpiry wherever a method here asks for a cached reply.
     */
    private static final int DAY  = 60*60*24;
    /**
     * 60*60 = 3600, that is 60 times MIN, so the three constants share one base unit.
     */
    private static final int HOUR = 60*60;
    /**
     * Base unit of the three constants; DAY and HOUR are products of 60, and the multiplications
     * are constant expressions evaluated at compile time, so no int overflow can arise at run
     * time.
     */
    private static final int MIN  = 60;

    /****************************************************user*****************************************/
    //获取个人信息
    public static void center_user_getUserInfo(TaskKeyProvider provider,GetUserInfoParam param, UiCallback<GetUserInfoReturn> callback)
    {
        // setCacheExpiry returns the builder (the chain would not compile otherwise), so the DAY
        // expiry lands on the same builder that execute then runs. The same callback object is
        // passed as both ProxyCallback constructor arguments here and in nearly every method
        // below.
        new RequestBuilder()
                .setCacheExpiry(DAY)
                .execute(provider,param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<GetUserInfoReturn>(callback,callback)
        );
    }

    //获取个人幸福值
    public static void center_happiness_happinessList(TaskKeyProvider provider,GetHappinessListParam param, UiCallback<GetHappinessListReturn> callback)
    {
        // Cached with DAY like the user info call, whereas the history variant just below sets no
        // expiry and so runs with whatever default RequestBuilder starts with.
        new RequestBuilder().setCacheExpiry(DAY)
                .execute(provider,param.getApiService(), AppUtils.buildRequest(param),
                        new ProxyCallback<GetHappinessListReturn>(callback,callback)
        );
    }
    //获取历史幸福值
    public static void center_happiness_historyHappinessList(TaskKeyProvider provider,GetHappinessHistoryParam param, UiCallback<GetHappinessListReturn> callback)
    {
        // No expiry or timeout call, so this request goes out with the builder's defaults; the
        // reply is typed with the same GetHappinessListReturn class as the cached list call above,
        // only the param class differs.
        new RequestBuilder().execute(provider,param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<GetHappinessListReturn>(callback,callback)
        );
    }

    //用户推荐
    public static void center_friend_friendRecommend(TaskKeyProvider provider,FriendlyRecommendParam param, UiCallback<FriendlyRecommendReturn> callback,boolean isRefresh)
    {
        // Kept in a local rather than chained because the expiry is picked by a branch before
        // execute runs.
        RequestBuilder builder = new RequestBuilder();
        // isRefresh true gives setCacheExpiry(86400); isRefresh false gives setCacheExpiry(-1).
        // The direction is worth noting: center_feed_getBabyFeed picks -1 for its positive case
        // instead.
        if (isRefresh)
            builder.setCacheExpiry(DAY);
        else
            builder.setCacheExpiry(-1);

        // Runs only after one of the two branches has set the expiry, so neither path reaches
        // execute with the builder's default value.
        builder.execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<FriendlyRecommendReturn>(callback,callback)
        );
    }

    //获取标签id
    public static void center_baby_getTagId(TaskKeyProvider provider,GetTagIdParam param, UiCallback<GetTagIdReturn> callback)
    {
        // Replies with a single GetTagIdReturn object. center_share_getTagId sends a different
        // param class, ShareGetTagIdParam, so its endpoint comes from that class's getApiService()
        // and may differ from this one.
        new RequestBuilder().execute(provider,param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<GetTagIdReturn>(callback,callback)
        );
    }

    //获取热门标签
    public static void center_baby_getHotTags(TaskKeyProvider provider,GetHotTagsParam param, UiCallback<List<GetHotTagsReturn>> callback)
    {
        // The reply is typed as List<GetHotTagsReturn>; the ProxyCallback type argument must match
        // the UiCallback's exactly, or the constructor call will not compile.
        new RequestBuilder().execute(provider,param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<List<GetHotTagsReturn>>(callback,callback)
        );
    }


    //修改个人性别
    public static void center_user_modifyGender(TaskKeyProvider provider,ModifyGenderParam param, UiCallback<Void> callback)
    {
        // Void as the reply type means no payload class is given; in Java the only value of type
        // Void is null, so callers cannot read data from a successful reply.
        new RequestBuilder().execute(provider,param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<Void>(callback,callback)
        );
    }

    //修改个人生日
    public static void center_user_modifyBirthday(TaskKeyProvider provider,ModifyBirthdayParam param, UiCallback<Void> callback)
    {
        // Same shape as the gender call: defaults on the builder and a Void reply, with the new
        // birthday carried inside ModifyBirthdayParam and turned into the request by
        // AppUtils.buildRequest.
        new RequestBuilder().execute(provider,param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<Void>(callback,callback)
        );
    }

    //修改个人所在城市
    public static void center_user_modifyCity(TaskKeyProvider provider,ModifyCityParam param, UiCallback<Void> callback)
    {
        // No caching is set, so a later center_user_getUserInfo call may still return a reply
        // cached for up to DAY from before this change, depending on how RequestBuilder keys its
        // cache.
        new RequestBuilder().execute(provider,param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<Void>(callback,callback)
        );
    }

    //添加个人头像
    public static void center_user_uploadAvatar(TaskKeyProvider provider,UploadAvatarParam param,UiCallback<UploadAvatarReturn> callback){
        // Unlike center_share_uploadPhoto, the image in this param is not passed through
        // AppUtils.compressImage and no longer timeout is set, so whatever the param carries goes
        // into buildRequest unchanged.
        new RequestBuilder().execute(provider,param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<UploadAvatarReturn>(callback,callback)
        );
    }

    //添加个人封面
    public static void center_user_uploadCover(TaskKeyProvider provider,UploadUserCoverParam param,UiCallback<UploadUserCoverReturn> callback){
        // Uses UploadUserCoverParam and UploadUserCoverReturn, which are distinct classes from the
        // UploadCoverParam and UploadCoverReturn used by center_baby_uploadCover.
        new RequestBuilder().execute(provider,param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<UploadUserCoverReturn>(callback,callback)
        );
    }

    //修改个人昵称
    public static void center_user_modifyUserNick(TaskKeyProvider provider,ModifyUserNickParam param,UiCallback<Void> callback)
    {
        // Void reply with builder defaults; the nickname travels inside ModifyUserNickParam.
        new RequestBuilder().execute(provider,param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<Void>(callback,callback)
        );
    }

    //修改个人昵称性别
    public static void center_user_modifyNickGender(TaskKeyProvider provider,ModifyNickGenderParam param,UiCallback<Void> callback)
    {
        // One request carries both nickname and gender through ModifyNickGenderParam, rather than
        // calling the two single-field methods in turn.
        new RequestBuilder().execute(provider,param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<Void>(callback,callback)
        );
    }

    //修改个人用户名
    public static void center_user_modifyUserName(TaskKeyProvider provider,ModifyUserNameParam param,UiCallback<Void> callback)
    {
        // Void reply; nothing is returned to confirm the stored value, so a caller that needs it
        // must fetch user info again.
        new RequestBuilder().execute(provider,param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<Void>(callback,callback)
        );
    }

    //个人信息
    public static void passport_account_accountInfo(TaskKeyProvider provider,GetAccountInfoParam param,UiCallback<GetAccountInfoReturn> callback)
    {
        // Sits under the user banner but its name carries a passport prefix; the service it
        // reaches is whatever GetAccountInfoParam.getApiService() returns. Reply is a single
        // GetAccountInfoReturn with no expiry set.
        new RequestBuilder().execute(provider,param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<GetAccountInfoReturn>(callback,callback)
        );
    }

    /****************************************************baby*****************************************/

    //获取宝宝信息
    public static void center_baby_getBabyinfo(TaskKeyProvider provider, BabyInfoParam param, UiCallback<BabyInfoReturn> callback)
    {
        // Cached with DAY, so repeated calls for the same baby may be answered from cache instead
        // of the server, subject to RequestBuilder's rules.
        new RequestBuilder().setCacheExpiry(DAY)
                .execute(provider,param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<BabyInfoReturn>(callback,callback)
        );
    }

    //我的宝贝列表
    public static void center_baby_getMyBabyList(TaskKeyProvider provider,GetMyBabyListParam param,UiCallback<GetMyBabyListReturn> callback)
    {
        // Not cached explicitly, in contrast to center_baby_getMyFamily just below, which sets
        // DAY.
        new RequestBuilder().execute(provider,param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<GetMyBabyListReturn>(callback,callback)
        );
    }

    //我的家庭
    public static void center_baby_getMyFamily(TaskKeyProvider provider, GetMyFamilyParam param,UiCallback<GetMyFamilyReturn> callback)
    {
        // DAY expiry; the reply is a single GetMyFamilyReturn object.
        new RequestBuilder().setCacheExpiry(DAY)
                .execute(provider,param.getApiService(), AppUtils.buildRequest(param),
                        new ProxyCallback<GetMyFamilyReturn>(callback,callback)
        );
    }

    //获取我的家庭宝宝
    public static void center_baby_getMyFamilyBaby(TaskKeyProvider provider,GetMyFamilyBabyParam param,UiCallback<GetMyFamilyBabyReturn> callback) {
        // Builder defaults, single GetMyFamilyBabyReturn reply.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<GetMyFamilyBabyReturn>(callback, callback)
        );
    }

    //添加宝宝
    public static void center_baby_addBaby(TaskKeyProvider provider,AddBabyParam param,UiCallback<AddBabyReturn> callback) {
        // Returns an AddBabyReturn object rather than Void, so the caller gets data back from the
        // add.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<AddBabyReturn>(callback, callback)
        );
    }

    //edit_baby_gender
    public static void center_baby_modifyBabyGender(TaskKeyProvider provider,ModifyBabyGenderParam param,UiCallback<Void> callback) {
        // Void reply with defaults; the new gender is carried by ModifyBabyGenderParam.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<Void>(callback, callback)
        );
    }

    //edit_baby_name
    public static void center_baby_modifyBabyName(TaskKeyProvider provider,ModifyBabyNameParam param,UiCallback<Void> callback) {
        // Same pattern as the gender call, with ModifyBabyNameParam supplying the request body.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<Void>(callback, callback)
        );
    }
    //ModifyBabyBirthParam
    public static void center_baby_modifyBabyBirthday(TaskKeyProvider provider,ModifyBabyBirthParam param,UiCallback<Void> callback) {
        // Same pattern again; ModifyBabyBirthParam is turned into the request by
        // AppUtils.buildRequest.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<Void>(callback, callback)
        );
    }

    //edit_baby_user_type
    public static void center_baby_modifyBabyUserType(TaskKeyProvider provider,ModifyBabyUserTypeParam param,UiCallback<Void> callback) {
        // Void reply; the user-type value sent is whatever ModifyBabyUserTypeParam holds.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<Void>(callback, callback)
        );
    }

    //获取关系列表
    public static void center_friend_getRelationList(TaskKeyProvider provider,GetRelationListParam param,UiCallback<List<GetRelationListReturn>> callback){
        // The reply is typed as a List of GetRelationListReturn, matching the UiCallback's generic
        // type.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<List<GetRelationListReturn>>(callback, callback)
        );
    }

    //设置宝宝与亲友关系
    public static void center_friend_setRelation(TaskKeyProvider provider,SetRelationParam param,UiCallback<Void> callback){
        // Void reply with builder defaults.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<Void>(callback, callback)
        );
    }

    //修改亲友昵称
    public static void center_friend_setNickName(TaskKeyProvider provider,SetNickNameParam param,UiCallback<Void> callback) {
        // Void reply; the nickname value comes from SetNickNameParam.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<Void>(callback, callback)
        );
    }

    //删除亲友
    public static void center_friend_delFriend(TaskKeyProvider provider,DelFriendParam param,UiCallback<Void> callback){
        // Void reply; nothing here removes cached friend info, so center_friend_friendInfo, which
        // caches for DAY, is not touched by this call.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<Void>(callback, callback)
        );
    }

    //获取亲友信息
    public static void center_friend_friendInfo(TaskKeyProvider provider,GetFamilyFriendInfoParam param,UiCallback<GetFamilyFriendInfoReturn> callback){
        // One of the few calls cached with DAY; the expiry is chained directly before execute on
        // the same builder.
        new RequestBuilder().setCacheExpiry(DAY).execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<GetFamilyFriendInfoReturn>(callback, callback)
        );
    }

    //删除宝宝
    public static void center_baby_deleteBaby(TaskKeyProvider provider,DelBabyParam param,UiCallback<DelShareReturn> callback){
        // The reply is parsed into DelShareReturn, the same class center_baby_delShare uses, even
        // though the param is DelBabyParam.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<DelShareReturn>(callback, callback)
        );
    }

    //删除分享
    public static void center_baby_delShare(TaskKeyProvider provider,DelShareParam param,UiCallback<DelShareReturn> callback){
        // Shares its reply class with center_baby_deleteBaby above; center_share_delShare further
        // down uses ShareDelShareParam and a Void reply instead.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<DelShareReturn>(callback, callback)
        );
    }

    //添加标签
    public static void center_baby_addTag(TaskKeyProvider provider,AddTagParam param,UiCallback<AddTagReturn> callback){
        // Single AddTagReturn reply; center_share_addTag below uses different param and return
        // classes.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<AddTagReturn>(callback, callback)
        );
    }

    //上传封面
    public static void center_baby_uploadCover(TaskKeyProvider provider,UploadCoverParam param, UiCallback<UploadCoverReturn> callback){
        // No compression or timeout change is applied here, unlike center_share_uploadPhoto.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<UploadCoverReturn>(callback, callback)
        );
    }

    //uplodPhoto
    public static void center_baby_uploadPhoto(TaskKeyProvider provider,UploadPhotoParam param, UiCallback<UploadPhotoReturn> callback){
        // Sends UploadPhotoParam through buildRequest as given; only center_share_uploadPhoto
        // compresses its image and sets a timeout first.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<UploadPhotoReturn>(callback, callback)
        );
    }

    /**************************************************feed********************************************/
    //获取宝宝feed
    public static void center_feed_getBabyFeed(TaskKeyProvider provider,GetBabyFeedParam param, UiCallback<GetBabyFeedReturn> callback,int rf){
        // rf above zero selects -1, and zero or any negative rf selects DAY; for example rf = 1
        // gives -1, while rf = 0 gives 86400.
        int expiry = rf > 0 ? -1 : DAY;
        // The chosen expiry is applied on the same builder chain that runs execute.
        new RequestBuilder().setCacheExpiry(expiry).execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<GetBabyFeedReturn>(callback, callback)
        );
    }

    //获取家庭feed
    public static void center_feed_getFamilyFeed(TaskKeyProvider provider,GetFamilyFeedParam param, UiCallback<GetFamilyFeedReturn> callback){
        // Always cached with DAY; there is no refresh argument here as there is on
        // center_feed_getBabyFeed.
        new RequestBuilder().setCacheExpiry(DAY).execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<GetFamilyFeedReturn>(callback, callback)
        );
    }

    //提醒他人
    public static void center_feed_remindParents(TaskKeyProvider provider,RemindParentsParam param, UiCallback<RemindParentsReturn> callback){
        // Returns a RemindParentsReturn object; builder defaults apply.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<RemindParentsReturn>(callback, callback)
        );
    }


    //添加关系
    public static void center_friend_addRelation(TaskKeyProvider provider,AddRelationParam param,UiCallback<Void> callback){
        // Void reply; the relation data comes from AddRelationParam.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<Void>(callback, callback)
        );
    }

    //设置特别关心
    public static void center_baby_setCare(TaskKeyProvider provider,SetCareParam param, UiCallback<Void> callback){
        // Void reply with defaults.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<Void>(callback, callback)
        );
    }

    //setNoPush
    public static void center_baby_setNoPush(TaskKeyProvider provider,SetNoPushParam param, UiCallback<Void> callback){
        // Void reply; the flag sent is whatever SetNoPushParam carries.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<Void>(callback, callback)
        );
    }

    //指定宝宝为当前展示对象
    public static void center_baby_setBabyIndex(TaskKeyProvider provider,SetBabyIndexParam param, UiCallback<SetBabyIndexReturn> callback){
        // Returns SetBabyIndexReturn rather than Void; no expiry or timeout is set.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<SetBabyIndexReturn>(callback, callback)
        );
    }

    //上传宝宝头像
    public static void center_baby_uploadAvatar(TaskKeyProvider provider, BabyUploadAvatarParam param, UiCallback<BabyUploadAvatarReturn> callback){
        // No compression step is run on this avatar, unlike the image in center_share_uploadPhoto.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<BabyUploadAvatarReturn>(callback, callback)
        );
    }


    /**************************************************invite*******************************************/
    //发送邀请码
    public static void center_invite_sendInviteByMobile(TaskKeyProvider provider,SendInviteByMobileParam param, UiCallback<Void> callback){
        // Void reply; the mobile number and any code are carried by SendInviteByMobileParam.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<Void>(callback, callback)
        );
    }

    //获取手机和家庭信息
    public static void center_invite_getMobileInfo(TaskKeyProvider provider,GetMobileInfoParam param, UiCallback<GetMobileInfoReturn> callback){
        // Single GetMobileInfoReturn reply with builder defaults.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<GetMobileInfoReturn>(callback, callback)
        );
    }

    //上传通讯录
    public static void center_invite_sendAddressList(TaskKeyProvider provider,SendAddressListParam param, UiCallback<List<SendAddressListReturn>> callback){
        // The reply is a List of SendAddressListReturn; center_invite_sendAddressList2 at the end
        // of the class takes SendRecommendParam and replies with a single SendRecommendReturn
        // instead.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<List<SendAddressListReturn>>(callback, callback)
        );
    }

    //获取最小宝宝名字
    public static void center_invite_getSmallestBabyName(TaskKeyProvider provider,GetSmallestBabyNameParam param, UiCallback<GetSmallestBabyNameReturn> callback){
        // Single GetSmallestBabyNameReturn reply, not cached explicitly.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<GetSmallestBabyNameReturn>(callback, callback)
        );
    }

    //添加邀请人信息
    public static void center_invite_inviteFriend(TaskKeyProvider provider,InviteFriendParam param, UiCallback<InviteFriendReturn> callback){
        // Returns InviteFriendReturn; defaults apply.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<InviteFriendReturn>(callback, callback)
        );
    }

    //获取邀请URL
    public static void center_invite_getInviteUrl(TaskKeyProvider provider,GetInviteUrlParam param, UiCallback<GetInviteUrlReturn> callback){
        // Returns GetInviteUrlReturn; defaults apply.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<GetInviteUrlReturn>(callback, callback)
        );
    }


    /*****************************************************notice***************************************/

    //getNoticeNum
    public static void center_notice_getNoticeNum(TaskKeyProvider provider,GetNoticeNumParam param, UiCallback<GetNoticeNumReturn> callback){
        // No expiry is set, so a count shown to the user is not pinned to a DAY cache as some list
        // calls are.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<GetNoticeNumReturn>(callback, callback)
        );
    }

    //clear_notice_list
    public static void center_notice_clearNotice(TaskKeyProvider provider,ClearNoticeParam param, UiCallback<Void> callback){
        // Void reply with defaults.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<Void>(callback, callback)
        );
    }

    //获取通知列表
    public static void center_notice_getNoticeList(TaskKeyProvider provider,GetNoticeListParam param, UiCallback<GetNoticeListReturn> callback){
        // Single GetNoticeListReturn reply; no expiry is set.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<GetNoticeListReturn>(callback, callback)
        );
    }

    //获取提醒列表
    public static void center_notice_getRemindList(TaskKeyProvider provider,GetRemindListParam param, UiCallback<GetRemindListReturn> callback){
        // Single GetRemindListReturn reply; no expiry is set.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<GetRemindListReturn>(callback, callback)
        );
    }

    /**
     * Sends the content held in AddAdviceParam and replies with Void, using the builder's
     * defaults.
     */
    public static void center_report_addAdvice(TaskKeyProvider provider,AddAdviceParam param, UiCallback<Void> callback){
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<Void>(callback, callback)
        );
    }


    /****************************************************share********************************************/

    //添加分享
    public static void center_share_addShare(TaskKeyProvider provider,AddShareParam param, UiCallback<AddShareReturn> callback){
        // Replies with AddShareReturn, the same class center_share_editShare uses.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<AddShareReturn>(callback, callback)
        );
    }

    //修改分享
    public static void center_share_editShare(TaskKeyProvider provider,AddShareEditParam param, UiCallback<AddShareReturn> callback){
        // Takes AddShareEditParam but parses the reply into AddShareReturn, like
        // center_share_addShare.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<AddShareReturn>(callback, callback)
        );
    }

    //批量添加分享
    public static void center_share_addShares(TaskKeyProvider provider,AddMultiShareParam param, UiCallback<AddMultiShareReturn> callback){
        // Batch form with AddMultiShareParam, replying with AddMultiShareReturn.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<AddMultiShareReturn>(callback, callback)
        );
    }

    //添加一张图片
    public static void center_share_uploadPhoto(TaskKeyProvider provider,ShareUploadPhotoParam param, UiCallback<ShareUploadPhotoReturn> callback){
        // Replaces the image on the param before AppUtils.buildRequest reads it; if this line
        // moved after buildRequest, the request would carry the image as it was before
        // compression. The param is changed in place, so the caller's object holds the compressed
        // image afterwards.
        param.setImage(AppUtils.compressImage(param.getImage(), 1500, -1, 2048));

        // Only this method and common_init_start set a timeout; 60 here against 5 there.
        RequestBuilder builder = new RequestBuilder().setTimeout(60);
        // The only ProxyCallback in this class built with a third argument, which is the same
        // param object whose image was replaced above.
        builder.execute(provider, param.getApiService(), AppUtils.buildRequest(param), new ProxyCallback<ShareUploadPhotoReturn>(callback, callback, param));
    }

    //获取分享
    public static void center_share_getShare(TaskKeyProvider provider,GetShareParam param, UiCallback<GetShareReturn> callback){
        // Cached with DAY.
        new RequestBuilder().setCacheExpiry(DAY).execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<GetShareReturn>(callback, callback)
        );
    }

    //添加标签
    public static void center_share_addTag(TaskKeyProvider provider,ShareAddTagParam param, UiCallback<ShareAddTagReturn> callback){
        // Single ShareAddTagReturn reply; defaults apply.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<ShareAddTagReturn>(callback, callback)
        );
    }

    /**
     * Void reply with builder defaults; the endpoint comes from
     * ShareDelShareParam.getApiService(), not from center_baby_delShare's param class.
     */
    public static void center_share_delShare(TaskKeyProvider provider,ShareDelShareParam param, UiCallback<Void> callback){
        // No caching and no timeout change.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<Void>(callback, callback)
        );
    }

    //获取热门标签
    public static void center_share_getHotTags(TaskKeyProvider provider,ShareGetHotTagsParam param, UiCallback<List<ShareGetHotTagsReturn>> callback){
        // The reply is a List of ShareGetHotTagsReturn, a class separate from GetHotTagsReturn
        // used by center_baby_getHotTags.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<List<ShareGetHotTagsReturn>>(callback, callback)
        );
    }

    //获取标签Id
    public static void center_share_getTagId(TaskKeyProvider provider,ShareGetTagIdParam param, UiCallback<ShareGetTagIdReturn> callback){
        // Single ShareGetTagIdReturn reply, separate from center_baby_getTagId's return class.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<ShareGetTagIdReturn>(callback, callback)
        );
    }

    /*****************************************************passport***************************************/

    //获取环信信息
    public static void passport_user_getHxInfo(TaskKeyProvider provider,GetHxInfoParam param, UiCallback<GetHxInfoReturn> callback){
        // Single GetHxInfoReturn reply, no expiry set.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<GetHxInfoReturn>(callback, callback)
        );
    }

    //登出
    public static void passport_user_logout(TaskKeyProvider provider,LogoutParam param, UiCallback<Void> callback){
        // Void reply; nothing in this method clears any cached replies stored under DAY expiry by
        // earlier calls.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<Void>(callback, callback)
        );
    }

    //登录
    public static void passport_user_login(TaskKeyProvider provider,LoginParam param, UiCallback<LoginReturn> callback){
        // LoginReturn reply with builder defaults; no expiry is set, so whatever RequestBuilder
        // does by default applies to this request too.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<LoginReturn>(callback, callback));
    }
    //发送手机验证码
    public static void passport_user_sendMobileCode(TaskKeyProvider provider,SendMobileCodeParam param, UiCallback<Void> callback){
        // Void reply; the mobile number comes from SendMobileCodeParam.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<Void>(callback, callback)
        );
    }
    //设置密码
    public static void passport_user_setPwd(TaskKeyProvider provider,SetPwdParam param, UiCallback<SetPwdReturn> callback){
        // Returns SetPwdReturn rather than Void.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<SetPwdReturn>(callback, callback)
        );
    }

    //修改电话
    public static void passport_user_modifyMobile(TaskKeyProvider provider,ModifyMobileParam param, UiCallback<ModifyMobileReturn> callback){
        // Returns ModifyMobileReturn; defaults apply.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<ModifyMobileReturn>(callback, callback)
        );
    }

    //验证码登录
    public static void passport_user_loginByCode(TaskKeyProvider provider, LoginByCodeParam param, UiCallback<LoginByCodeReturn> callback){
        // LoginByCodeReturn reply; like passport_user_login, no expiry or timeout is set.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<LoginByCodeReturn>(callback, callback));
    }

    /*****************************************************family**************************************/

    //接受邀请请求
    public static void family_index_acceptInvite(TaskKeyProvider provider,AcceptInviteParam param, UiCallback<AcceptInviteReturn> callback){
        // Returns AcceptInviteReturn with builder defaults.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<AcceptInviteReturn>(callback, callback)
        );
    }

    //删除邀请请求
    public static void family_index_delInvite(TaskKeyProvider provider,DelInviteParam param, UiCallback<Void> callback){
        // Void reply with defaults.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<Void>(callback, callback)
        );
    }
    //获取邀请和亲友列表
    public static void family_index_getInviteAndFriendList(TaskKeyProvider provider,GetInviteAndFriendListParam param, UiCallback<GetInviteAndFriendListReturn> callback){
        // Cached with DAY, so a freshly accepted or deleted invite may not show until the cached
        // reply expires, depending on RequestBuilder.
        new RequestBuilder().setCacheExpiry(DAY).execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<GetInviteAndFriendListReturn>(callback, callback)
        );
    }
    //获取邀请信息
    public static void family_index_getInviteInfo(TaskKeyProvider provider,GetInviteInfoParam param, UiCallback<GetInviteInfoReturn> callback){
        // Single GetInviteInfoReturn reply, no expiry set.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<GetInviteInfoReturn>(callback, callback)
        );
    }


    /*****************************************************geo**************************************/
    //获取所有地区
    public static void geo_geography_getAllRegions(TaskKeyProvider provider,GetAllRegionsParam param, UiCallback<List<GetAllRegionsReturn>> callback)
    {
        // Reply typed as a List of GetAllRegionsReturn; no expiry is set, unlike several profile
        // and feed calls.
        new RequestBuilder().execute(provider,
                param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<List<GetAllRegionsReturn>>(callback,callback)
        );
    }

    //获取省份
    public static void geo_geography_getProvinceList(TaskKeyProvider provider,GetProvinceListParam param,UiCallback<List<GetProvinceListReturn>> callback)
    {
        // Province list reply typed as a List; builder defaults apply.
        new RequestBuilder().execute(provider,
                param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<List<GetProvinceListReturn>>(callback,callback)
        );
    }

    //获取城市列表
    public static void geo_geography_getCityList(TaskKeyProvider provider,GetCityListParam param, UiCallback<List<GetCityListReturn>> callback)
    {
        // Same pattern as the province list, with GetCityListParam.
        new RequestBuilder().execute(provider,
                param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<List<GetCityListReturn>>(callback,callback)
        );
    }

    //获取区域列表
    public static void geo_geography_getAreaList(TaskKeyProvider provider,GetAreaListParam param, UiCallback<List<GetAreaListReturn>> callback)
    {
        // Same pattern again, replying with a List of GetAreaListReturn.
        new RequestBuilder().execute(provider,
                param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<List<GetAreaListReturn>>(callback,callback)
        );
    }

    //地理位置代码
    public static void geo_lbs_geocoding(TaskKeyProvider provider,GeocodingParam param, UiCallback<List<GeocodingReturn>> callback)
    {
        // The geocoding reply is typed as a List of GeocodingReturn, so a caller must handle an
        // empty or multi-entry list.
        new RequestBuilder().execute(provider,
                param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<List<GeocodingReturn>>(callback,callback)
        );
    }

    /*****************************************************home**************************************/

    //getFamilyListWithBaby
    public static void home_index_getFamilyListWithBaby(TaskKeyProvider provider,GetFamilyListWithBabyParam param, UiCallback<GetFamilyListWithBabyReturn> callback){
        // Single GetFamilyListWithBabyReturn reply with defaults.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<GetFamilyListWithBabyReturn>(callback, callback)
        );
    }

    //home首页徽章
    public static void home_index_getAllNum(TaskKeyProvider provider,GetAllNumParam param, UiCallback<GetAllNumReturn> callback){
        // Single GetAllNumReturn reply; not cached explicitly.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<GetAllNumReturn>(callback, callback)
        );
    }

    //获取宝宝列表
    public static void home_index_getBabys(TaskKeyProvider provider,GetBabysParam param, UiCallback<GetBabysReturn> callback){
        // Cached with DAY, the only home-section call here with an expiry.
        new RequestBuilder().setCacheExpiry(DAY).execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<GetBabysReturn>(callback, callback)
        );
    }

    //remind
    public static void home_index_remind(TaskKeyProvider provider,RemindParam param, UiCallback<RemindReturn> callback){
        // Returns RemindReturn; defaults apply.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<RemindReturn>(callback, callback)
        );
    }

    //setTop
    public static void home_index_setTop(TaskKeyProvider provider,SetTopParam param, UiCallback<Void> callback){
        // Void reply with defaults.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<Void>(callback, callback)
        );
    }

    //babyPraise
    public static void common_favorite_babyPraise(TaskKeyProvider provider,BabyPraiseParam param, UiCallback<AddPraiseReturn> callback){
        // Replies with AddPraiseReturn, the same class common_favorite_add uses.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<AddPraiseReturn>(callback, callback)
        );
    }


    /***************************************************comment**************************************/

    //post,result
    public static void common_comment_post(TaskKeyProvider provider,PostParam param, UiCallback<PostReturn> callback){
        // Returns PostReturn; defaults apply.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<PostReturn>(callback, callback)
        );
    }

    //remove
    public static void common_comment_remove(TaskKeyProvider provider,RemoveParam param, UiCallback<Void> callback){
        // Void reply with defaults.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<Void>(callback, callback)
        );
    }

    /**************************************************favorite**************************************/
    //favorite add,result
    public static void common_favorite_add(TaskKeyProvider provider,AddParam param, UiCallback<AddPraiseReturn> callback){
        // Shares AddPraiseReturn with common_favorite_babyPraise, though the param class is
        // AddParam.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<AddPraiseReturn>(callback, callback)
        );
    }

    //remove
    public static void common_favorite_remove(TaskKeyProvider provider,FavoriteRemoveParam param, UiCallback<Void> callback){
        // Void reply with builder defaults.
        new RequestBuilder().execute(provider, param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<Void>(callback, callback)
        );
    }



    /****************************************************init************************************/
    //common init start
    public static void common_init_start(TaskKeyProvider provider,CommonInitStartParam param, UiCallback<CommonInitStartReturn> callback)
    {
        // Timeout of 5, the shortest set in this class; center_share_uploadPhoto uses 60.
        new RequestBuilder()
                .setTimeout(5)
                .execute(provider,param.getApiService(), AppUtils.buildRequest(param),
                        new ProxyCallback<CommonInitStartReturn>(callback,callback)
        );
    }

    //common init checkVersion
    public static void common_init_checkVersion(TaskKeyProvider provider,CheckVersionParam param, UiCallback<CheckVersionReturn> callback)
    {
        // Single CheckVersionReturn reply with builder defaults.
        new RequestBuilder().execute(provider,param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<CheckVersionReturn>(callback,callback)
        );
    }

    //common init addDeviceToken
    public static void common_init_addDeviceToken(TaskKeyProvider provider,AddDeviceTokenParam param, UiCallback<Void> callback)
    {
        // Void reply; the token value is carried by AddDeviceTokenParam.
        new RequestBuilder().execute(provider,param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<Void>(callback,callback)
        );
    }

    /***********************************************参数设置*********************************/
    public static void center_notice_getNoticeConfig(TaskKeyProvider provider, SettingNewMsgParam param, UiCallback<GetSettingNewMsgReturn> callback)
    {
        // Reads the settings into GetSettingNewMsgReturn; no expiry is set, so a read after
        // center_notice_setNoticeConfig is not held back by a DAY cache set here.
        new RequestBuilder().execute(provider,param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<GetSettingNewMsgReturn>(callback,callback)
        );
    }

    /**
     * Writes the settings held in SettingNewMsgSetConfigParam and replies with Void; it pairs with
     * center_notice_getNoticeConfig above.
     */
    public static void center_notice_setNoticeConfig(TaskKeyProvider provider, SettingNewMsgSetConfigParam param, UiCallback<Void> callback)
    {
        // Builder defaults; no timeout or expiry.
        new RequestBuilder().execute(provider,param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<Void>(callback,callback)
        );
    }

    /******************************************发现首页***************************************/
    public static void discover_index_getModList(TaskKeyProvider provider, GetModListParam param, UiCallback<GetModListReturn> callback)
    {
        // Cached with DAY.
        new RequestBuilder().setCacheExpiry(DAY).execute(provider,param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<GetModListReturn>(callback,callback)
        );
    }

    /******************************************发现小红点***************************************/
    public static void discover_index_clearDiscoverDot(TaskKeyProvider provider, ClearDiscoverDotParam param, UiCallback<Void> callback)
    {
        // Void reply with defaults.
        new RequestBuilder().execute(provider,param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<Void>(callback,callback)
        );
    }

    /******************************************故事***************************************/
    //故事首页：分类和第一页故事
    public static void center_story_storyIndex(TaskKeyProvider provider, StoryIndexParam param, UiCallback<StoryIndexReturn> callback)
    {
        // Single StoryIndexReturn reply; no expiry set.
        new RequestBuilder().execute(provider,param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<StoryIndexReturn>(callback,callback)
        );
    }

    //某分类的故事分页
    public static void center_story_storyPage(TaskKeyProvider provider, StoryPageParam param, UiCallback<StoryPageReturn> callback)
    {
        // Paging values travel inside StoryPageParam; each page is a separate request with
        // defaults.
        new RequestBuilder().execute(provider,param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<StoryPageReturn>(callback,callback)
        );
    }

    //搜索故事
    public static void center_story_searchStory(TaskKeyProvider provider, StoryResultParam param, UiCallback<StoryResultReturn> callback)
    {
        // Single StoryResultReturn reply; defaults apply.
        new RequestBuilder().execute(provider,param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<StoryResultReturn>(callback,callback)
        );
    }

    //播放故事
    public static void center_story_playStory(TaskKeyProvider provider, PlayStoryParam param, UiCallback<PlayStoryReturn> callback)
    {
        // Returns PlayStoryReturn; defaults apply.
        new RequestBuilder().execute(provider,param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<PlayStoryReturn>(callback,callback)
        );
    }

    //上报收听次数
    public static void center_story_likeStory(TaskKeyProvider provider, LikeStoryParam param, UiCallback<LikeStoryReturn> callback)
    {
        // Returns LikeStoryReturn; defaults apply.
        new RequestBuilder().execute(provider,param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<LikeStoryReturn>(callback,callback)
        );
    }

    /******************************************个人主页与首页feed***************************************/
    //获取个人feed
    public static void center_feed_getUserFeed(TaskKeyProvider provider, GetUserFeedParam param, UiCallback<GetUserFeedReturn> callback)
    {
        // Not cached explicitly, unlike center_feed_getIndexFeed and center_baby_getFriendList,
        // which take a needCache flag.
        new RequestBuilder().execute(provider,param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<GetUserFeedReturn>(callback,callback)
        );
    }

    //获取首页feed; param's service path is set by the caller
    public static void center_feed_getIndexFeed(TaskKeyProvider provider, BaseListParam param, UiCallback<GetIndexFeedReturn> callback, boolean needCache)
    {
        // needCache true passes DAY and false passes -1, as in center_friend_friendRecommend.
        new RequestBuilder().setCacheExpiry(needCache ? DAY : -1).execute(provider,param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<GetIndexFeedReturn>(callback,callback)
        );
    }

    //获取亲友宝宝列表
    public static void center_baby_getFriendList(TaskKeyProvider provider, GetFriendListParam param, UiCallback<GetFriendListReturn> callback, boolean needCache)
    {
        // needCache true gives setCacheExpiry(86400); false gives setCacheExpiry(-1).
        new RequestBuilder().setCacheExpiry(needCache ? DAY : -1).execute(provider,param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<GetFriendListReturn>(callback,callback)
        );
    }

    //上传通讯录，获取推荐亲友
    public static void center_invite_sendAddressList2(TaskKeyProvider provider, SendRecommendParam param, UiCallback<SendRecommendReturn> callback)
    {
        // Single SendRecommendReturn reply; compare center_invite_sendAddressList, whose reply is
        // typed as a List.
        new RequestBuilder().execute(provider,param.getApiService(), AppUtils.buildRequest(param),
                new ProxyCallback<SendRecommendReturn>(callback,callback)
        );
    }
}
