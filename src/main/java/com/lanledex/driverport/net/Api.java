/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, with each method mapping one
 * relative path to an RxJava Observable that emits the parsed response body. Requests go out in
 * three shapes: GET with @Query parameters appended to the URL, form-encoded POST with @Field
 * values, and multipart POST where the caller builds a map of RequestBody parts. Apart from login,
 * checkVersion and the multipart methods, every method takes a token parameter. List endpoints
 * page through a p parameter. With Retrofit's RxJava adapter, nothing is sent until the returned
 * Observable is subscribed, and each new subscription sends the request again.
 */
package com.lanledex.driverport.net;

import com.lanledex.driverport.model.AccidentListBean;
import com.lanledex.driverport.model.CarNumItemBean;
import com.lanledex.driverport.model.CommitPostResult;
import com.lanledex.driverport.model.CurrentTaskBean;
import com.lanledex.driverport.model.DayStudyBean;
import com.lanledex.driverport.model.EleTransportItermBean;
import com.lanledex.driverport.model.FuelItemBean;
import com.lanledex.driverport.model.HelpHistoryItemBean;
import com.lanledex.driverport.model.IntroduceBean;
import com.lanledex.driverport.model.MaintainItemBean;
import com.lanledex.driverport.model.NewsDetailBean;
import com.lanledex.driverport.model.NoticeBean;
import com.lanledex.driverport.model.NoticeItemBean;
import com.lanledex.driverport.model.PayFreesItemBean;
import com.lanledex.driverport.model.PostResult;
import com.lanledex.driverport.model.ResultReturn;
import com.lanledex.driverport.model.RiskAndDangerListResult;
import com.lanledex.driverport.model.RiskAndDangerStatisticsResult;
import com.lanledex.driverport.model.RiskManagerListResult;
import com.lanledex.driverport.model.SafeCardDetailBean;
import com.lanledex.driverport.model.SafeCardItemBeam;
import com.lanledex.driverport.model.SosoListBean;
import com.lanledex.driverport.model.StartCommitBean;
import com.lanledex.driverport.model.TaskPeopleBean;
import com.lanledex.driverport.model.ThroughItemBean;
import com.lanledex.driverport.model.TransportDetailBean;
import com.lanledex.driverport.model.UserInfo;
import com.lanledex.driverport.model.VersionBean;
import com.lanledex.driverport.model.ViolationItemBean;
import com.lanledex.driverport.model.WorkFinishBean;
import com.lanledex.driverport.model.WorkPicBean;
import com.lanledex.driverport.model.WorkStreamItemBean;
import com.lanledex.driverport.model.WorkStreamListBean;
import com.lanledex.driverport.trainonline.TestBean;
import com.lanledex.driverport.trainonline.TrainDetailBean;
import com.lanledex.driverport.trainonline.TrainLineBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation from these annotations, so the path strings must match the
 * server exactly. Some paths end in .html and others do not, and that suffix is part of the
 * address.
 */
public interface Api {

    /**
     * 登录
     *
     * @param phone
     * @param pass
     * @param type
     * @param newParams
     * @return
     */
    @FormUrlEncoded
    @POST("index/login.html")
    Observable<ResultReturn> login(@Field("phone") String phone,
                                   @Field("pass") String pass,
                                   @Field("hangye") int type,
                                   @Field("new") int newParams
    );

    /**
     * 获取版本信息
     */
    @GET("index/get_new_app_banben")
    Observable<VersionBean> checkVersion(@Query("num") String version, @Query("type") int type);


    /**
     * 意见反馈
     *
     * @param token
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("member/save_fankui")
    Observable<CommitPostResult> feedBack(@Field("token") String token, @Field("content") String content);

    /**
     * There is no separate token parameter here. The map keys become the part names, so every
     * value the server reads has to be put in the map under its expected name.
     */
    @Multipart
    @POST("company/add_xingche_start")
    Observable<StartCommitBean> commitCheck(@PartMap Map<String, RequestBody> params);

    /**
     * Sends only the token. carNumSearch below calls the same path and adds a search string.
     */
    @GET("company/get_company_car")
    Observable<CarNumItemBean> carNumList(@Query("token") String token);

    @GET("company/get_company_car")
    Observable<CarNumItemBean> carNumSearch(@Query("token") String token, @Query("sou") String skey);

    /**
     * The parameter names do not match the field names here: goods goes as "wupin", count as
     * "num", jilu as "guize" and stimeCode as "code_stime". Keep this order of arguments at call
     * sites, since most of them are Strings and swapping two of them still compiles.
     */
    @FormUrlEncoded
    @POST("company/post_xingche_task")
    Observable<PostResult> commitEleList(@Field("token") String token,
                                         @Field("wupin") String goods,
                                         @Field("num") String count,
                                         @Field("concat") String contacts,
                                         @Field("concat_tel") String tel,
                                         @Field("from_adress") String from,
                                         @Field("to_adress") String to,
                                         @Field("start_time") String startTime,
                                         @Field("end_time") String endTime,
                                         @Field("chepai") String carNum,
                                         @Field("luxian") int routeId,
                                         @Field("name") String name,
                                         @Field("name_id") String nameId,
                                         @Field("name2") String name2,
                                         @Field("name2_id") String nameId2,
                                         @Field("name3") String name3,
                                         @Field("name3_id") String nameId3,
                                         @Field("center_adress") String addressCenter,
                                         @Field("xianlu_code") String xiandaoCode,
                                         @Field("code_stime") String stimeCode,
                                         @Field("guize") int jilu);


    /**
     * from_id is an int and the other values are strings. Retrofit turns each form value into text
     * before encoding, so 12 is sent as "12".
     */
    @FormUrlEncoded
    @POST("company/post_xingche_adress.html")
    Observable<PostResult> postAdress(@Field("token") String token,
                                      @Field("chepai") String carNum,
                                      @Field("from_id") int id,
                                      @Field("now_adress") String address,
                                      @Field("jd") String jingdu,
                                      @Field("wd") String weidu);

    /**
     * Takes no id; the token alone selects what the server returns.
     */
    @GET("company/order_info")
    Observable<CurrentTaskBean> queryCurrentTask(@Query("token") String token);

    /**
     * acceptOrder and cancelOrder post to the same path. What happens depends on the status value
     * the caller passes, not on which method is called.
     */
    @FormUrlEncoded
    @POST("company/set_order_status")
    Observable<PostResult> acceptOrder(@Field("token") String token, @Field("id") int id, @Field("status") int status);

    /**
     * Differs from acceptOrder only by the extra msg field sent with the status change.
     */
    @FormUrlEncoded
    @POST("company/set_order_status")
    Observable<PostResult> cancelOrder(@Field("token") String token,
                                       @Field("id") int id,
                                       @Field("status") int status,
                                       @Field("msg") String msg);

    /**
     * This list has no page parameter, unlike queryEle, yet both parse into EleTransportItermBean.
     * That model therefore has to fit both responses.
     */
    @GET("company/order_list")
    Observable<EleTransportItermBean> queryOrder(@Query("token") String token);

    /**
     * p selects the page of results, as in the other paged lists here.
     */
    @GET("company/get_task_by_uid")
    Observable<EleTransportItermBean> queryEle(@Query("token") String token, @Query("p") int page);

    /**
     * A multipart upload whose field names come entirely from the caller's map.
     */
    @Multipart
    @POST("work/post_add_work")
    Observable<PostResult> commitTask(@PartMap Map<String, RequestBody> params);

    /**
     * The result carries count_page and count_num beside the data list, which lets a caller tell
     * when the last page has been reached.
     */
    @GET("work/get_work_list")
    Observable<WorkStreamItemBean> loadWorkStream(@Query("token") String token, @Query("p") int page);

    /**
     * Multipart like commitCheck; any start and end records are linked only through what the
     * caller puts in the map.
     */
    @Multipart
    @POST("company/add_xingche_end")
    Observable<PostResult> endTaskCommit(@PartMap Map<String, RequestBody> params);

    /**
     * id comes before token here, reversed from most GET calls. Query parameters are appended in
     * parameter order, so the URL reads ?id=…&token=….
     */
    @GET("work/get_work_process")
    Observable<WorkPicBean> queryWorkPic(@Query("id") int mid, @Query("token") String token);

    /**
     * Same id-then-token order as queryWorkPic.
     */
    @GET("work/get_next_work")
    Observable<WorkFinishBean> queryWorkFinish(@Query("id") int id,@Query("token") String token);

    /**
     * Parses into WorkStreamListBean, where every field is a String, while WorkStreamItemBean
     * types fid, uid and the times as numbers. A value read through this endpoint therefore comes
     * back as text and has to be parsed before any numeric use.
     */
    @GET("work/get_last_work")
    Observable<WorkStreamListBean> queryWorkList(@Query("id") int id, @Query("token") String token);

    @GET("work/get_xingche_info")
    Observable<TransportDetailBean> queryTransportDetail(@Query("token") String token, @Query("id") int id);

    /**
     * taskTransport and taskFinishTransport share both the path and the signature. The contents of
     * the map alone decide which step the server records.
     */
    @Multipart
    @POST("work/post_add_mywork")
    Observable<PostResult> taskTransport(@PartMap Map<String, RequestBody> params);

    /**
     * Identical to taskTransport apart from the method name.
     */
    @Multipart
    @POST("work/post_add_mywork")
    Observable<PostResult> taskFinishTransport(@PartMap Map<String, RequestBody> params);

    /**
     * A single unpaged call keyed only by the token.
     */
    @GET("work/get_tixing_weizhang")
    Observable<ViolationItemBean> queryViolation(@Query("token") String token);

    /**
     * uid is passed as a String and task_id as an int; both are form-encoded as text.
     */
    @FormUrlEncoded
    @POST("company/save_huanlog")
    Observable<PostResult> swapDriver(@Field("token") String token,
                                      @Field("name") String name,
                                      @Field("uid") String uid,
                                      @Field("task_id") int taskId);

    /**
     * p_id narrows the member list; the call has no paging.
     */
    @GET("company/get_company_members")
    Observable<TaskPeopleBean> queryTaskPeople(@Query("token") String token, @Query("p_id") int pid);

    /**
     * A paged list; each entry's id feeds queryNewsDetail.
     */
    @GET("index/get_gonggao_list")
    Observable<NoticeItemBean> queryNotice(@Query("token") String token, @Query("p") int page);

    /**
     * Fetches one entry by the id taken from the list.
     */
    @GET("index/get_gonggao_info")
    Observable<NewsDetailBean> queryNewsDetail(@Query("token") String token, @Query("id") int id);

    /**
     * A paged history of the records that recordHelp and picHelp create.
     */
    @GET("company/get_siji_baojing")
    Observable<HelpHistoryItemBean> queryHistoryList(@Query("token") String token, @Query("p") int page);

    /**
     * recordHelp and picHelp post to the same path, one as a plain form with msg and adress and
     * the other as multipart. The server has to accept both encodings.
     */
    @FormUrlEncoded
    @POST("company/post_siji_baojing")
    Observable<PostResult> recordHelp(@Field("token") String token,
                                      @Field("msg") String msg,
                                      @Field("adress") String adress);

    /**
     * The multipart version of recordHelp; text fields and files all go in the caller's map.
     */
    @Multipart
    @POST("company/post_siji_baojing")
    Observable<PostResult> picHelp(@PartMap Map<String, RequestBody> params);

    /**
     * queryTrainLine and queryOverTrainLine return the same TrainLineBean from different paths, so
     * one model serves both lists.
     */
    @GET("xue/get_my_peixun_list")
    Observable<TrainLineBean> queryTrainLine(@Query("token") String token, @Query("p") int page);

    /**
     * px_id and kc_id are Strings, so the caller passes them unchanged from earlier responses
     * without converting them.
     */
    @GET("xue/get_peixun_info")
    Observable<TrainDetailBean> queryTrainDetail(@Query("token") String token,
                                                 @Query("px_id") String pxId,
                                                 @Query("kc_id") String courseId);

    /**
     * Paged the same way as queryTrainLine.
     */
    @GET("xue/get_my_over_list")
    Observable<TrainLineBean> queryOverTrainLine(@Query("token") String token, @Query("p") int page);

    /**
     * Multipart upload; the map has to carry the identifying fields, including px_id if the server
     * needs it.
     */
    @Multipart
    @POST("xue/post_peixun_image")
    Observable<PostResult> postPhoto(@PartMap Map<String, RequestBody> params);

    /**
     * Sends only token and px_id, both as query parameters.
     */
    @GET("xue/post_peixun_over")
    Observable<PostResult> postFinish(@Query("token") String token, @Query("px_id") String pxId);

    /**
     * Returns the member profile for the token.
     */
    @GET("member/get_member_info")
    Observable<UserInfo> getUserInfo(@Query("token") String token);

    /**
     * getFinish and getExamTest take identical parameters and both parse into TestBean; only the
     * path differs.
     */
    @GET("xue/get_my_ceshi")
    Observable<TestBean> getFinish(@Query("token") String token, @Query("px_id") String pxId, @Query("st_id") String stId);

    /**
     * Same parameters as getFinish, sent to a different path.
     */
    @GET("xue/get_peixun_shiti")
    Observable<TestBean> getExamTest(@Query("token") String token, @Query("px_id") String pxId, @Query("st_id") String stId);

    /**
     * The paged counterpart to newFuel.
     */
    @GET("company/get_siji_jiayou")
    Observable<FuelItemBean> fuelList(@Query("token") String token, @Query("p") int page);

    @GET("work/get_tixing_jiaofei")
    Observable<PayFreesItemBean> queryPayFrees(@Query("token") String token);

    /**
     * Every value is a String, so the mileage, quantity and price text goes to the server exactly
     * as the caller formats it.
     */
    @FormUrlEncoded
    @POST("company/post_siji_jiayou")
    Observable<PostResult> newFuel(@Field("token") String token,
                                   @Field("chepai") String carNum,
                                   @Field("licheng") String licheng,
                                   @Field("time") String time,
                                   @Field("num") String num,
                                   @Field("price") String price,
                                   @Field("adress") String adress);

    /**
     * The paged counterpart to newThrough.
     */
    @GET("company/get_siji_guolufei")
    Observable<ThroughItemBean> queryThrough(@Query("token") String token, @Query("p") int page);

    /**
     * Like newFuel, all values are Strings and are not checked here.
     */
    @FormUrlEncoded
    @POST("company/post_siji_guolufei")
    Observable<PostResult> newThrough(@Field("token") String token,
                                      @Field("start") String start,
                                      @Field("end") String end,
                                      @Field("num") String num,
                                      @Field("price") String price,
                                      @Field("chepai") String carNum);

    /**
     * A paged list of the records that commitFixBaoyang submits.
     */
    @GET("company/get_weixiu_list")
    Observable<MaintainItemBean> queryMaintain(@Query("token") String token, @Query("p") int page);

    /**
     * Multipart; the map decides every field sent.
     */
    @Multipart
    @POST("company/post_weixiu")
    Observable<PostResult> commitFixBaoyang(@PartMap Map<String, RequestBody> params);

    /**
     * A paged list of the records that commitNewAccident submits.
     */
    @GET("company/get_company_car_shigu")
    Observable<AccidentListBean> queryAccidentList(@Query("token") String token, @Query("p") int page);

    /**
     * Multipart; the map decides every field sent.
     */
    @Multipart
    @POST("company/post_company_car_shigu")
    Observable<PostResult> commitNewAccident(@PartMap Map<String, RequestBody> params);

    /**
     * The page is a String here, whereas most paged calls take an int. Year and month are ints and
     * are sent as given, with no range check.
     */
    @GET("yz/getJcList")
    Observable<RiskAndDangerListResult> getDangerList(@Query("token") String token,
                                                      @Query("p") String page,
                                                      @Query("year") int currentYear,
                                                      @Query("month") int currentMonth);

    /**
     * Same parameter shape as getDangerList on the yz path.
     */
    @GET("yz/getGkList")
    Observable<RiskManagerListResult> getDangerManagerList(@Query("token") String token,
                                                           @Query("p") String page,
                                                           @Query("year") int currentYear,
                                                           @Query("month") int currentMonth);

    /**
     * Token only, with no paging.
     */
    @GET("xue/get_company_peixun")
    Observable<DayStudyBean> dayStudy(@Query("token") String token);

    /**
     * The Java parameter status is sent under the query name type.
     */
    @GET("ssp/get_my_ssp")
    Observable<SosoListBean> querySosoList(@Query("token") String token, @Query("p") int page, @Query("type") int status);

    /**
     * Multipart; the map decides every field sent.
     */
    @Multipart
    @POST("ssp/post_ssp")
    Observable<PostResult> commitSosoPai(@PartMap Map<String, RequestBody> params);

    /**
     * querySafe and searchSafe share this path. A null keyword makes searchSafe send the same
     * request as querySafe.
     */
    @GET("company/get_safe_code")
    Observable<SafeCardItemBeam> querySafe(@Query("token") String token, @Query("p") int page);

    /**
     * Looks up one item by the id from the list.
     */
    @GET("company/get_safe_info")
    Observable<SafeCardDetailBean> safeDetail(@Query("token") String token, @Query("id") int id);

    /**
     * A form POST carrying token and id only.
     */
    @FormUrlEncoded
    @POST("company/post_safe_collect")
    Observable<PostResult> shoucang(@Field("token") String token, @Field("id") int id);

    /**
     * Adds keystr to the querySafe request.
     */
    @GET("company/get_safe_code")
    Observable<SafeCardItemBeam> searchSafe(@Query("token") String token, @Query("p") int page, @Query("keystr") String keyword);

    /**
     * Year and month go as Strings named fkyear and fkmonth, unlike the int year and month the
     * list calls send.
     */
    @GET("fk/indexCount")
    Observable<RiskAndDangerStatisticsResult> getRiskAndDangerStatistics(@Query("token") String token,@Query("fkyear") String year,@Query("fkmonth") String month );

    /**
     * Mirrors getDangerList on the fk path and parses into the same RiskAndDangerListResult type.
     */
    @GET("fk/getJcList")
    Observable<RiskAndDangerListResult> getRiskList(@Query("token") String token,
                                                      @Query("p") String page,
                                                      @Query("year") int currentYear,
                                                      @Query("month") int currentMonth);

    /**
     * The risk control list, as getDangerManagerList is the danger one beside getDangerList.
     */
    @GET("fk/getGkList")
    Observable<RiskManagerListResult> getRiskManagerList(@Query("token") String token,
                                                           @Query("p") String page,
                                                           @Query("year") int currentYear,
                                                           @Query("month") int currentMonth);

    /**
     * postDangerResult sends yhmsg in addition to the fields postRiskResult sends. jc_status is a
     * String in both.
     */
    @FormUrlEncoded
    @POST("yz/postJc")
    Observable<PostResult> postDangerResult(@Field("token") String token,
                                            @Field("jc_id") String jc_id,
                                            @Field("jc_status") String jc_status,
                                            @Field("yhmsg") String yhmsg);
    /**
     * The fk path's counterpart to postDangerResult, without the message field.
     */
    @FormUrlEncoded
    @POST("fk/postJc")
    Observable<PostResult> postRiskResult(@Field("token") String token,
                                          @Field("jc_id") String jc_id,
                                          @Field("jc_status") String jc_status);

    /**
     * The path keeps its .html suffix; both passwords go as form fields.
     */
    @FormUrlEncoded
    @POST("member/update_pass.html")
    Observable<PostResult> changePwd(@Field("token") String token,
                                     @Field("old_pass") String oldPass,
                                     @Field("new_pass")String newPass);

    /**
     * Token only.
     */
    @GET("member/get_company_about")
    Observable<IntroduceBean> getIntroduce(@Query("token") String token);

    /**
     * over_obj travels as a single form field, so the caller has to serialise all answers into
     * that one String.
     */
    @FormUrlEncoded
    @POST("xue/post_peixun_juan")
    Observable<PostResult> postExam(@Field("token") String token,
                                          @Field("px_id") String px_id,
                                          @Field("st_id") String st_id,
                                          @Field("over_obj") String over_obj);
                                            
    /**
     * Token only, with no paging.
     */
    @GET("work/get_my_tixing")
    Observable<NoticeBean> getNoticeList(@Query("token") String token);

    /**
     * All eight values are Strings, so scores and counts are sent in whatever text form the caller
     * builds.
     */
    @FormUrlEncoded
    @POST("xue/save_dati_log")
    Observable<PostResult> submit(@Field("token") String token,
                                  @Field("xuexi_id") String xuexi_id,
                                  @Field("last_id") String last_id,
                                  @Field("d_fen") String d_fen,
                                  @Field("k_fen") String k_fen,
                                  @Field("d_num") String d_num,
                                  @Field("k_num") String k_num,
                                  @Field("cnum") String cnum);


}
