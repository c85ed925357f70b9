/*
 * Carries one risk or hidden-danger record, with its inspection fields plus the
 * rectification-control and acceptance fields, and lets Android pass it between components as a
 * Parcelable. writeToParcel writes every field in one fixed sequence, and the Parcel constructor,
 * reached through CREATOR.createFromParcel, reads them back in the same sequence with matching
 * int, long and String calls. Only that shared order ties a written value to its field, so both
 * methods must always change together. The list reply classes in this package hold lists of these
 * beans.
 */
package com.lanledex.driverport.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 风险分级管控------风险管理列表部分------隐患管理的详情list对象
 */
public class RiskAndDangerBean implements Parcelable {
    /**
     * id",
     * "jc_id": "工单编号",
     * "type": "工单类型",
     * "adress": "工单地址",
     * "level": "风险级别",
     * "bz": "风险评定依据",
     * "msg": "备注信息",
     * "zruser": "责任机构",
     * "zr_user": "责任人",
     * "name": "隐患名称",
     * "org": "管控机构",
     * "hg": "管控办法",
     * "cuoshi": "隐患管控措施",
     * "jc_users": "检查人员",
     * "gangwei": "隐患所在岗位",
     * "csusers": "责任人",
     * "gwusers": "岗位负责人",
     * "is_send": "是否发送短信"
     * <p>
     * <p>
     * gk_id": "隐患整改管控id",
     * "zr_bm": "隐患整改管控责任部门",
     * "zr_user": "隐患整改管控责任人",
     * "gk_cs1": "隐患整改管控措施1",
     * "gk_cs2": "隐患整改管控措施2",
     * "gk_cs3": "隐患整改管控措施3",
     * "gk_cs4": "隐患整改管控措施4",
     * "gk_cs5": "隐",
     * "gk_cs1_file": "隐患整改管控措施附件1",
     * "gk_cs2_file": "隐患整改管控措施2",
     * "ys_user": "隐患管控验收人"
     * <p>
     * gk_id": "隐患整改管控id",
     * "zr_bm": "隐患整改管控责任部门",
     * "zr_user": "隐患整改管控责任人",
     * ----------------------------------
     * "yh_zlcs": "隐患整改措施",
     * "gk_cs1": "隐患整改管控措施1",
     * "gk_cs2": "隐患整改管控措施2",
     * "gk_cs3": "隐患整改管控措施3",
     * "gk_cs4": "隐患整改管控措施4",
     * "gk_cs5": "隐",
     * "gk_cs1_file": "隐患整改管控措施附件1",
     * "gk_cs2_file": "隐患整改管控措施2",
     * "gk_cs3_file": "隐患整改管控措施3",
     * "gk_cs4_file": "隐患整改管控措施4",
     * "gk_cs5_file": "隐患整改管控措施5",
     * <p>
     * -----------------
     * "yh_zlcs": "隐患整改措施"
     */
    private int id;
    private int jc_id;
    private String type;
    private String adress;
    private String level;
    private String bz;
    private String msg;
    private String zruser;
    private String zr_user;
    private String name;
    private String org;
    private String hg;
    private String cuoshi;
    private String jc_users;
    private String jc_uids;
    private String gangwei;
    private String csusers;
    /**
     * Unlike zruser_uid, which is an int, and zr_user_uid, which is a long, this uid field is a
     * String; each field's Parcel call follows its declared type.
     */
    private String csusers_uid;
    private String gwusers;
    private long jc_time;
    private int is_send;
    private int cid;
    private int f_id;
    private int zruser_uid;
    private int status;
    private long createtime;
    private int jc_status;
    private int uid;
    private String fxtype;
    private long addtime;
    private long cuoshi_time;
    private String gwusers_uid;

    //隐患整改措施填报的字段
    private String gk_id;
    private String zr_bm;

    /**
     * The getter and setter sit above the field they use; Java allows this, since members are
     * visible anywhere in the class body.
     */
    public long getZr_user_uid() {
        return zr_user_uid;
    }

    public void setZr_user_uid(long zr_user_uid) {
        this.zr_user_uid = zr_user_uid;
    }

    /**
     * Declared long and parcelled with writeLong and readLong, while the similar zruser_uid is an
     * int; changing either type means changing both of its Parcel calls.
     */
    private long zr_user_uid;

    public long getGk_time() {
        return gk_time;
    }

    public void setGk_time(long gk_time) {
        this.gk_time = gk_time;
    }

    private long gk_time;
    private String yh_zlcs;
    private String gk_cs1;
    private String gk_cs2;
    private String gk_cs3;
    private String gk_cs4;
    private String gk_cs5;
    private String gk_cs1_file;
    private String gk_cs2_file;
    private String gk_cs3_file;
    private String gk_cs4_file;
    private String gk_cs5_file;
    private int gk_jindu; //隐患整改进度
    private int gk_status;


    /**
     * ys_time, ys_status and ys_user_uid are written and read as long, int and long, in that
     * order, before ys_user.
     */
    private long ys_time;
    private int ys_status;
    //验收人的uid
    private long ys_user_uid;

    public long getYs_user_uid() {
        return ys_user_uid;
    }

    public void setYs_user_uid(long ys_user_uid) {
        this.ys_user_uid = ys_user_uid;
    }

    //验收人的名字
    private String ys_user;
    //通知人
    private String yhmsg;


    private String money;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getYhmsg() {
        return yhmsg;
    }

    public void setYhmsg(String yhmsg) {
        this.yhmsg = yhmsg;
    }


    public long getYs_time() {
        return ys_time;
    }

    public void setYs_time(long ys_time) {
        this.ys_time = ys_time;
    }

    public int getYs_status() {
        return ys_status;
    }

    public void setYs_status(int ys_status) {
        this.ys_status = ys_status;
    }

    public String getYs_user() {
        return ys_user;
    }

    public void setYs_user(String ys_user) {
        this.ys_user = ys_user;
    }


    public int getGk_jindu() {
        return gk_jindu;
    }

    public void setGk_jindu(int gk_jindu) {
        this.gk_jindu = gk_jindu;
    }

    public int getGk_status() {
        return gk_status;
    }

    public void setGk_status(int gk_status) {
        this.gk_status = gk_status;
    }
    /**
     * Rebuilds a bean by reading values in exactly the order writeToParcel wrote them. A read out
     * of place, or a readInt where a long was written, shifts every later value and leaves the
     * fields holding wrong data.
     */
    protected RiskAndDangerBean(Parcel in) {
        // The sequence begins with jc_id, not id; id is the ninth value, read right after jc_time.
        jc_id = in.readInt();
        cid = in.readInt();
        f_id = in.readInt();
        uid = in.readInt();
        name = in.readString();
        jc_status = in.readInt();
        createtime = in.readLong();
        jc_time = in.readLong();
        id = in.readInt();
        adress = in.readString();
        type = in.readString();
        org = in.readString();
        bz = in.readString();
        level = in.readString();
        hg = in.readString();
        fxtype = in.readString();
        addtime = in.readLong();
        zruser_uid = in.readInt();
        zruser = in.readString();
        status = in.readInt();
        jc_users = in.readString();
        jc_uids = in.readString();
        msg = in.readString();
        cuoshi = in.readString();
        cuoshi_time = in.readLong();
        csusers = in.readString();
        csusers_uid = in.readString();
        gangwei = in.readString();
        gwusers = in.readString();
        gwusers_uid = in.readString();
        is_send = in.readInt();

        // Second block: the rectification and acceptance fields, mirroring the writes that begin
        // with yh_zlcs.
        yh_zlcs = in.readString();
        gk_id = in.readString();
        zr_bm = in.readString();
        zr_user_uid = in.readLong();
        zr_user = in.readString();
        gk_time = in.readLong();
        gk_cs1 = in.readString();
        gk_cs2 = in.readString();
        gk_cs3 = in.readString();
        gk_cs4 = in.readString();
        gk_cs5 = in.readString();
        gk_cs1_file = in.readString();
        gk_cs2_file = in.readString();
        gk_cs3_file = in.readString();
        gk_cs4_file = in.readString();
        gk_cs5_file = in.readString();
        gk_jindu = in.readInt();
        gk_status = in.readInt();
        ys_time = in.readLong();
        ys_status = in.readInt();
        ys_user_uid =in.readLong();
        ys_user = in.readString();
        // money and yhmsg are the last two values; a new field is simplest to add after them, in
        // both this constructor and writeToParcel.
        money = in.readString();
        yhmsg = in.readString();
    }

    /**
     * Android looks up this public static field, which must be named CREATOR, to rebuild the bean
     * from a Parcel; newArray only allocates an array of the given size with every slot null.
     */
    public static final Creator<RiskAndDangerBean> CREATOR = new Creator<RiskAndDangerBean>() {
        @Override
        public RiskAndDangerBean createFromParcel(Parcel in) {
            return new RiskAndDangerBean(in);
        }

        @Override
        public RiskAndDangerBean[] newArray(int size) {
            return new RiskAndDangerBean[size];
        }
    };

    /**
     * Leaves every field at its Java default, 0 for numbers and null for strings, so a bean built
     * here returns those values until a setter runs.
     */
    public RiskAndDangerBean() {
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used; the same values are written whatever flags are passed.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The write order here is the read order in the Parcel constructor, with jc_id first.
        // String fields may be null, since writeString accepts null and readString then returns
        // null.
        dest.writeInt(jc_id);
        dest.writeInt(cid);
        dest.writeInt(f_id);
        dest.writeInt(uid);
        dest.writeString(name);
        dest.writeInt(jc_status);
        dest.writeLong(createtime);
        dest.writeLong(jc_time);
        dest.writeInt(id);
        dest.writeString(adress);
        dest.writeString(type);
        dest.writeString(org);
        dest.writeString(bz);
        dest.writeString(level);
        dest.writeString(hg);
        dest.writeString(fxtype);
        dest.writeLong(addtime);
        // zruser_uid goes out as an int; the matching read in the constructor is readInt.
        dest.writeInt(zruser_uid);
        dest.writeString(zruser);
        dest.writeInt(status);
        dest.writeString(jc_users);
        dest.writeString(jc_uids);
        dest.writeString(msg);
        dest.writeString(cuoshi);
        dest.writeLong(cuoshi_time);
        dest.writeString(csusers);
        dest.writeString(csusers_uid);
        dest.writeString(gangwei);
        dest.writeString(gwusers);
        dest.writeString(gwusers_uid);
        dest.writeInt(is_send);


        dest.writeString(yh_zlcs);
        dest.writeString(gk_id);
        dest.writeString(zr_bm);
        // zr_user_uid goes out as a long; the matching read in the constructor is readLong.
        dest.writeLong(zr_user_uid);
        dest.writeString(zr_user);
        dest.writeLong(gk_time);
        dest.writeString(gk_cs1);
        dest.writeString(gk_cs2);
        dest.writeString(gk_cs3);
        dest.writeString(gk_cs4);
        dest.writeString(gk_cs5);
        dest.writeString(gk_cs1_file);
        dest.writeString(gk_cs2_file);
        dest.writeString(gk_cs3_file);
        dest.writeString(gk_cs4_file);
        dest.writeString(gk_cs5_file);

        dest.writeInt(gk_jindu);
        dest.writeInt(gk_status);

        dest.writeLong(ys_time);
        dest.writeInt(ys_status);
        // ys_user_uid is written as a long, matching readLong in the constructor.
        dest.writeLong(ys_user_uid);
        dest.writeString(ys_user);

        dest.writeString(money);
        dest.writeString(yhmsg);


    }

    /**
     * The accessors below store and return fields as given, without checks. A change made after
     * writeToParcel has run does not show up in a bean rebuilt from that Parcel.
     */
    public int getJc_id() {
        return jc_id;
    }

    public void setJc_id(int jc_id) {
        this.jc_id = jc_id;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getF_id() {
        return f_id;
    }

    public void setF_id(int f_id) {
        this.f_id = f_id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getJc_status() {
        return jc_status;
    }

    public void setJc_status(int jc_status) {
        this.jc_status = jc_status;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public long getJc_time() {
        return jc_time;
    }

    public void setJc_time(long jc_time) {
        this.jc_time = jc_time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrg() {
        return org;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getHg() {
        return hg;
    }

    public void setHg(String hg) {
        this.hg = hg;
    }

    public String getFxtype() {
        return fxtype;
    }

    public void setFxtype(String fxtype) {
        this.fxtype = fxtype;
    }

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public int getZruser_uid() {
        return zruser_uid;
    }

    public void setZruser_uid(int zruser_uid) {
        this.zruser_uid = zruser_uid;
    }

    public String getZruser() {
        return zruser;
    }

    public void setZruser(String zruser) {
        this.zruser = zruser;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getJc_users() {
        return jc_users;
    }

    public void setJc_users(String jc_users) {
        this.jc_users = jc_users;
    }

    public String getJc_uids() {
        return jc_uids;
    }

    public void setJc_uids(String jc_uids) {
        this.jc_uids = jc_uids;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCuoshi() {
        return cuoshi;
    }

    public void setCuoshi(String cuoshi) {
        this.cuoshi = cuoshi;
    }

    public long getCuoshi_time() {
        return cuoshi_time;
    }

    public void setCuoshi_time(long cuoshi_time) {
        this.cuoshi_time = cuoshi_time;
    }

    public String getCsusers() {
        return csusers;
    }

    public void setCsusers(String csusers) {
        this.csusers = csusers;
    }

    public String getCsusers_uid() {
        return csusers_uid;
    }

    public void setCsusers_uid(String csusers_uid) {
        this.csusers_uid = csusers_uid;
    }

    public String getGangwei() {
        return gangwei;
    }

    public void setGangwei(String gangwei) {
        this.gangwei = gangwei;
    }

    public String getGwusers() {
        return gwusers;
    }

    public void setGwusers(String gwusers) {
        this.gwusers = gwusers;
    }

    public String getGwusers_uid() {
        return gwusers_uid;
    }

    public void setGwusers_uid(String gwusers_uid) {
        this.gwusers_uid = gwusers_uid;
    }

    /**
     * is_send is an int rather than a boolean, so any number can be stored; this class gives no
     * meaning to its values.
     */
    public int getIs_send() {
        return is_send;
    }

    public void setIs_send(int is_send) {
        this.is_send = is_send;
    }

    public String getYh_zlcs() {
        return yh_zlcs;
    }

    public void setYh_zlcs(String yh_zlcs) {
        this.yh_zlcs = yh_zlcs;
    }

    /**
     * gk_id is a String, while id and jc_id are ints.
     */
    public String getGk_id() {
        return gk_id;
    }

    public void setGk_id(String gk_id) {
        this.gk_id = gk_id;
    }

    public String getZr_bm() {
        return zr_bm;
    }

    public void setZr_bm(String zr_bm) {
        this.zr_bm = zr_bm;
    }

    public String getZr_user() {
        return zr_user;
    }

    public void setZr_user(String zr_user) {
        this.zr_user = zr_user;
    }

    public String getGk_cs1() {
        return gk_cs1;
    }

    public void setGk_cs1(String gk_cs1) {
        this.gk_cs1 = gk_cs1;
    }

    public String getGk_cs2() {
        return gk_cs2;
    }

    public void setGk_cs2(String gk_cs2) {
        this.gk_cs2 = gk_cs2;
    }

    public String getGk_cs3() {
        return gk_cs3;
    }

    public void setGk_cs3(String gk_cs3) {
        this.gk_cs3 = gk_cs3;
    }

    public String getGk_cs4() {
        return gk_cs4;
    }

    public void setGk_cs4(String gk_cs4) {
        this.gk_cs4 = gk_cs4;
    }

    public String getGk_cs5() {
        return gk_cs5;
    }

    public void setGk_cs5(String gk_cs5) {
        this.gk_cs5 = gk_cs5;
    }

    /**
     * The five gk_csN_file fields pair by number with gk_cs1 to gk_cs5 and are parcelled right
     * after them, in the order 1 to 5.
     */
    public String getGk_cs1_file() {
        return gk_cs1_file;
    }

    public void setGk_cs1_file(String gk_cs1_file) {
        this.gk_cs1_file = gk_cs1_file;
    }

    public String getGk_cs2_file() {
        return gk_cs2_file;
    }

    public void setGk_cs2_file(String gk_cs2_file) {
        this.gk_cs2_file = gk_cs2_file;
    }

    public String getGk_cs3_file() {
        return gk_cs3_file;
    }

    public void setGk_cs3_file(String gk_cs3_file) {
        this.gk_cs3_file = gk_cs3_file;
    }

    public String getGk_cs4_file() {
        return gk_cs4_file;
    }

    public void setGk_cs4_file(String gk_cs4_file) {
        this.gk_cs4_file = gk_cs4_file;
    }

    public String getGk_cs5_file() {
        return gk_cs5_file;
    }

    public void setGk_cs5_file(String gk_cs5_file) {
        this.gk_cs5_file = gk_cs5_file;
    }

}
