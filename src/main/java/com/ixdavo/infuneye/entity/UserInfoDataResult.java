/*
 * Stores the signed-in user's profile and session data as a Room entity in the table
 * userInfoDataResult. It is Serializable, so the whole object can go through Java serialization.
 * The primary key _id starts at 1 on every instance, so objects built with the default constructor
 * all target the same row unless set_id changes it. The constructor and the field initializers set
 * every String to an empty string and both numeric session fields to 0, so a fresh object holds no
 * nulls until a setter writes one. Almost every value is kept as text, including counts, flags and
 * page positions. toString writes the values out for logging, with the secret fields masked.
 */
package com.ixdavo.infuneye.entity;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "userInfoDataResult")
public class UserInfoDataResult implements Serializable {

    @PrimaryKey
    private int _id = 1;

    public int get_id() {
        return _id;
    }

    /**
     * The value set here decides which row the object maps to. Any int is accepted, including 0
     * and negative values.
     */
    public void set_id(int _id) {
        this._id = _id;
    }

    /**
     * Unlike the String fields below, these three have no initializer. accessToken becomes an
     * empty string only through the constructor. expireDate and expires already start at 0, the
     * Java default for long and int.
     */
    private String accessToken;
    private long expireDate;
    private int expires;

    /**
     * Field initializers run before this body, so most of these assignments repeat a value that is
     * already set. The one that changes anything is accessToken, which would otherwise stay null.
     * When you add a field, add it here or give it an initializer, or the new field may start as
     * null.
     */
    public UserInfoDataResult() {
        attentionNumber = "";
        isSupplier = "";
        pageSize = "";
        previousPageNo = "";
        topPageNo = "";
        type = "";
        isOfficer = "";
        finallyLoginSource = "";
        password = "";
        modifyTime = "";
        pageNo = "";
        userMobile = "";
        isSupplierManager = "";
        id = "";
        headPortraitDfs = "";
        isStore = "";
        ronghubToken = "";
        loginToken = "";
        priority = "";
        goodsCount = "";
        name = "";
        finallyLoginTime = "";
        begin = "";
        followedNumber = "";
        status = "";
        storeLevel = "";
        isFinder = "";
        localStorage = "";
        isPayPassword = "";
        remark = "";
        total = "";
        jiguangRegistrationId = "";
        unreadMessage = "";
        end = "";
        headPortrait = "";
        isStoreManager = "";
        isShop = "";
        finallyLoginIp = "";
        totalScore = "";
        bottonPageNo = "";
        isBlack = "";
        isShopManager = "";
        modifySource = "";
        totalPages = "";
        nextPageNo = "";
        isDel = "";
        payPassword = "";
        account = "";
        sign = "";
        accessToken = "";
        expireDate = 0;
        expires = 0;
    }

    /**
     * Counts, flags and dates in this block are all Strings. Readers of values such as
     * attentionNumber or isSupplier have to parse them or compare them as text, and nothing here
     * fixes what each flag value means.
     */
    private String attentionNumber = ""; //关注自己的人数
    private String isSupplier = ""; //是否是供应商
    /**
     * The paging fields (pageSize through nextPageNo, begin, end, total and totalPages) are stored
     * as table columns like any other field, with an empty string as the unset value.
     */
    private String pageSize = ""; //每页记录数
    private String previousPageNo = ""; //上页位置
    private String topPageNo = ""; //顶页位置
    private String type = ""; //用途类型
    private String isOfficer = ""; //是否是自然眼会员
    /**
     * The login details (finallyLoginSource, finallyLoginTime and finallyLoginIp) are also plain
     * text, and no format is enforced for the time.
     */
    private String finallyLoginSource = ""; //最后登录来源
    /**
     * Stored in the local table along with the other fields. toString prints it masked.
     */
    private String password = ""; //用户密码
    private String modifyTime = ""; //修改时间
    private String pageNo = ""; //当前页码
    private String userMobile = ""; //用户手机号
    private String isSupplierManager = ""; //是否是集团会员
    /**
     * This is separate from _id. _id is the int row key, while id is text holding whatever was
     * last set and plays no part in the key.
     */
    private String id = ""; //用户id
    private String headPortraitDfs = ""; //头像dfs标识
    private String isStore = ""; //是否普通门店
    private String ronghubToken = ""; //融云token
    private String loginToken = ""; //用户凭证
    private String priority = ""; //优先级
    private String goodsCount = ""; //所发的商品总数
    private String name = ""; //用户名称
    private String finallyLoginTime = ""; //最后登录时间
    private String begin = ""; //起始位置
    private String followedNumber = ""; //被关注人数
    private String status = ""; //用户状态
    private String storeLevel = ""; //门店等级
    private String isFinder = ""; //是否是钻石自然眼会员
    private String localStorage = ""; //下载图片到本地
    private String isPayPassword = ""; //是否有支付密码
    private String remark = ""; //备注信息
    private String total = ""; //统计总数
    private String jiguangRegistrationId = ""; //极光注册id
    private String unreadMessage = ""; //未读消息
    private String end = ""; //终止位置
    private String headPortrait = ""; //用户头像
    private String isStoreManager = ""; //是否是区域会员
    private String isShop = ""; //是否有店铺
    private String finallyLoginIp = ""; //登录Ip
    private String totalScore = ""; //用户积分
    private String bottonPageNo = ""; //底页位置
    private String isBlack = ""; //是否是黑名单
    private String isShopManager = ""; //是否是店铺会员
    private String modifySource = ""; //修改来源
    private String totalPages = ""; //当前总页数
    private String nextPageNo = ""; //下页位置
    private String isDel = ""; //是否删除
    /**
     * Stored in the table like password, and shown as a fixed mask in toString. isPayPassword is a
     * separate text field, and nothing here derives it from this one.
     */
    private String payPassword = ""; //用户支付密码
    private String account = ""; //账号
    private String sign = ""; //签名

    public String getAttentionNumber() {
        return attentionNumber;
    }

    /**
     * The setters store the value exactly as given, with no trimming or null check. Passing null
     * replaces the empty-string default, and later reads return null.
     */
    public void setAttentionNumber(String attentionNumber) {
        this.attentionNumber = attentionNumber;
    }

    public String getIsSupplier() {
        return isSupplier;
    }

    public void setIsSupplier(String isSupplier) {
        this.isSupplier = isSupplier;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getPreviousPageNo() {
        return previousPageNo;
    }

    public void setPreviousPageNo(String previousPageNo) {
        this.previousPageNo = previousPageNo;
    }

    public String getTopPageNo() {
        return topPageNo;
    }

    public void setTopPageNo(String topPageNo) {
        this.topPageNo = topPageNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIsOfficer() {
        return isOfficer;
    }

    public void setIsOfficer(String isOfficer) {
        this.isOfficer = isOfficer;
    }

    public String getFinallyLoginSource() {
        return finallyLoginSource;
    }

    public void setFinallyLoginSource(String finallyLoginSource) {
        this.finallyLoginSource = finallyLoginSource;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getIsSupplierManager() {
        return isSupplierManager;
    }

    public void setIsSupplierManager(String isSupplierManager) {
        this.isSupplierManager = isSupplierManager;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHeadPortraitDfs() {
        return headPortraitDfs;
    }

    public void setHeadPortraitDfs(String headPortraitDfs) {
        this.headPortraitDfs = headPortraitDfs;
    }

    public String getIsStore() {
        return isStore;
    }

    public void setIsStore(String isStore) {
        this.isStore = isStore;
    }

    public String getRonghubToken() {
        return ronghubToken;
    }

    public void setRonghubToken(String ronghubToken) {
        this.ronghubToken = ronghubToken;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFinallyLoginTime() {
        return finallyLoginTime;
    }

    public void setFinallyLoginTime(String finallyLoginTime) {
        this.finallyLoginTime = finallyLoginTime;
    }

    public String getBegin() {
        return begin;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public String getFollowedNumber() {
        return followedNumber;
    }

    public void setFollowedNumber(String followedNumber) {
        this.followedNumber = followedNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStoreLevel() {
        return storeLevel;
    }

    public void setStoreLevel(String storeLevel) {
        this.storeLevel = storeLevel;
    }

    public String getIsFinder() {
        return isFinder;
    }

    public void setIsFinder(String isFinder) {
        this.isFinder = isFinder;
    }

    public String getLocalStorage() {
        return localStorage;
    }

    public void setLocalStorage(String localStorage) {
        this.localStorage = localStorage;
    }

    public String getIsPayPassword() {
        return isPayPassword;
    }

    public void setIsPayPassword(String isPayPassword) {
        this.isPayPassword = isPayPassword;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getJiguangRegistrationId() {
        return jiguangRegistrationId;
    }

    public void setJiguangRegistrationId(String jiguangRegistrationId) {
        this.jiguangRegistrationId = jiguangRegistrationId;
    }

    /**
     * A count kept as text, so code that shows it or adds to it must parse it first; the
     * empty-string default is not a number.
     */
    public String getUnreadMessage() {
        return unreadMessage;
    }

    public void setUnreadMessage(String unreadMessage) {
        this.unreadMessage = unreadMessage;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getIsStoreManager() {
        return isStoreManager;
    }

    public void setIsStoreManager(String isStoreManager) {
        this.isStoreManager = isStoreManager;
    }

    public String getIsShop() {
        return isShop;
    }

    public void setIsShop(String isShop) {
        this.isShop = isShop;
    }

    public String getFinallyLoginIp() {
        return finallyLoginIp;
    }

    public void setFinallyLoginIp(String finallyLoginIp) {
        this.finallyLoginIp = finallyLoginIp;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getBottonPageNo() {
        return bottonPageNo;
    }

    public void setBottonPageNo(String bottonPageNo) {
        this.bottonPageNo = bottonPageNo;
    }

    public String getIsBlack() {
        return isBlack;
    }

    public void setIsBlack(String isBlack) {
        this.isBlack = isBlack;
    }

    public String getIsShopManager() {
        return isShopManager;
    }

    public void setIsShopManager(String isShopManager) {
        this.isShopManager = isShopManager;
    }

    public String getModifySource() {
        return modifySource;
    }

    public void setModifySource(String modifySource) {
        this.modifySource = modifySource;
    }

    public String getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }

    public String getNextPageNo() {
        return nextPageNo;
    }

    public void setNextPageNo(String nextPageNo) {
        this.nextPageNo = nextPageNo;
    }

    /**
     * A deletion marker kept as text; setting it does not remove or hide this object anywhere.
     */
    public String getIsDel() {
        return isDel;
    }

    public void setIsDel(String isDel) {
        this.isDel = isDel;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * sign is stored and printed like any other field; nothing here computes or checks it.
     */
    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * expireDate and expires are kept side by side with no link between them. Nothing here derives
     * one from the other or compares either one with the clock.
     */
    public long getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(long expireDate) {
        this.expireDate = expireDate;
    }

    public int getExpires() {
        return expires;
    }

    public void setExpires(int expires) {
        this.expires = expires;
    }

    /**
     * Lists the fields by name and value for logging; passwords and access and login tokens are
     * printed masked. _id is left out. Fields set to null by a
     * setter print as the text null, because the setters accept null.
     */
    @Override
    public String toString() {
        // The string is built by hand, so a new field appears here only if it is added to this
        // list. The masked entries are constant text, so the output looks the same whether those
        // fields are empty, null or set. For example, after setPassword(null) the output still
        // reads password='***', while setName(null) gives name='null'.
        return "UserInfoDataResult{" +
                "attentionNumber='" + attentionNumber + '\'' +
                ", isSupplier='" + isSupplier + '\'' +
                ", pageSize='" + pageSize + '\'' +
                ", previousPageNo='" + previousPageNo + '\'' +
                ", topPageNo='" + topPageNo + '\'' +
                ", type='" + type + '\'' +
                ", isOfficer='" + isOfficer + '\'' +
                ", finallyLoginSource='" + finallyLoginSource + '\'' +
                ", password='***'" +
                ", modifyTime='" + modifyTime + '\'' +
                ", pageNo='" + pageNo + '\'' +
                ", userMobile='" + userMobile + '\'' +
                ", isSupplierManager='" + isSupplierManager + '\'' +
                ", id='" + id + '\'' +
                ", headPortraitDfs='" + headPortraitDfs + '\'' +
                ", isStore='" + isStore + '\'' +
                ", ronghubToken='" + ronghubToken + '\'' +
                ", loginToken='***'" +
                ", priority='" + priority + '\'' +
                ", goodsCount='" + goodsCount + '\'' +
                ", name='" + name + '\'' +
                ", finallyLoginTime='" + finallyLoginTime + '\'' +
                ", begin='" + begin + '\'' +
                ", followedNumber='" + followedNumber + '\'' +
                ", status='" + status + '\'' +
                ", storeLevel='" + storeLevel + '\'' +
                ", isFinder='" + isFinder + '\'' +
                ", localStorage='" + localStorage + '\'' +
                ", isPayPassword='" + isPayPassword + '\'' +
                ", remark='" + remark + '\'' +
                ", total='" + total + '\'' +
                ", jiguangRegistrationId='" + jiguangRegistrationId + '\'' +
                ", unreadMessage='" + unreadMessage + '\'' +
                ", end='" + end + '\'' +
                ", headPortrait='" + headPortrait + '\'' +
                ", isStoreManager='" + isStoreManager + '\'' +
                ", isShop='" + isShop + '\'' +
                ", finallyLoginIp='" + finallyLoginIp + '\'' +
                ", totalScore='" + totalScore + '\'' +
                ", bottonPageNo='" + bottonPageNo + '\'' +
                ", isBlack='" + isBlack + '\'' +
                ", isShopManager='" + isShopManager + '\'' +
                ", modifySource='" + modifySource + '\'' +
                ", totalPages='" + totalPages + '\'' +
                ", nextPageNo='" + nextPageNo + '\'' +
                ", isDel='" + isDel + '\'' +
                ", payPassword='***'" +
                ", account='" + account + '\'' +
                ", sign='" + sign + '\'' +
                ", accessToken='***'" +
                ", expireDate=" + expireDate +
                ", expires=" + expires +
                '}';
    }
}
