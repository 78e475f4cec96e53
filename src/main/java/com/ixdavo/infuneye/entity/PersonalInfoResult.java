/*
 * Wraps a user profile and that user's grade in two nested static classes, each a plain holder
 * with getters and setters and no logic. UserBean mixes account and profile data (account, mobile,
 * head portrait, follow counts, role flags for shop, store and supplier) with paging values such
 * as pageNo, pageSize, total and totalPages. Its fields are typed partly as String and partly as
 * int or long. UserGradeBean carries only a name, a description and a code. The outer toString
 * includes user only, so userGrade never appears in its output.
 */
package com.ixdavo.infuneye.entity;

public class PersonalInfoResult {

    /**
     * user and userGrade are set independently; either may be null, and each getter returns
     * whatever reference was last set.
     */
    private UserBean user;
    private UserGradeBean userGrade;

    public UserGradeBean getUserGrade() {
        return userGrade;
    }

    /**
     * Replaces only the grade reference; user is left as it was.
     */
    public void setUserGrade(UserGradeBean userGrade) {
        this.userGrade = userGrade;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    @Override
    public String toString() {
        // String concatenation calls UserBean.toString, and prints user=null when user is unset
        // rather than throwing.
        return "PersonalInfoResult{" +
                "user=" + user +
                '}';
    }

    /**
     * Every field here has a matching getter and setter and none is validated; toString prints all
     * of them, quoting the String ones.
     */
    public static class UserBean {

        private String account;              //账号
        /**
         * attentionNumber, followedNumber and goodsCount are counts stored as Strings, so they may
         * be null and need parsing before any arithmetic.
         */
        private String attentionNumber;     //我关注的人数
        /**
         * begin, end, bottonPageNo and the other int paging fields default to 0 when unset, so a 0
         * cannot be told apart from a real zero.
         */
        private int begin;
        private int bottonPageNo;
        private int end;
        private String followedNumber;          //谁关注了我
        private String goodsCount;          //喜欢的商品的个数
        /**
         * headPortrait and headPortraitDfs are separate fields with separate accessors; nothing
         * here derives one from the other.
         */
        private String headPortrait;        //头像
        private String headPortraitDfs;     //头像
        private String id;                  //用户id
        /**
         * isBlack and the six role flags below are ints, while isDel, isFinder and isPayPassword
         * are Strings, so flags in this class are tested in two different ways: by number for some
         * and by text for others.
         */
        private int isBlack;
        private String isDel;
        private String isFinder;
        private String isPayPassword;
        /**
         * Shop, store and supplier each have a flag and a separate manager flag; all six are
         * independent ints, and nothing here keeps a manager flag consistent with its base flag.
         */
        private int isShop;
        private int isShopManager;
        private int isStore;
        private int isStoreManager;
        private int isSupplier;
        private int isSupplierManager;
        private String jiguangRegistrationId;
        private String localStorage;
        private String modifySource;
        /**
         * modifyTime is a String, not a date type, so ordering or comparing times needs parsing
         * first.
         */
        private String modifyTime;
        private String name;
        private int nextPageNo;
        /**
         * order is a free-form String; nothing here restricts its values.
         */
        private String order;
        private int pageNo;
        /**
         * pageSize, total and totalPages are stored as given and not recomputed from one another,
         * e.g. total=25 with pageSize=10 is not forced to totalPages=3.
         */
        private int pageSize;
        private String password;
        private String payPassword;
        private int previousPageNo;
        private String status;
        private int topPageNo;
        private int total;
        private int totalPages;
        /**
         * totalScore is the only long in this class, unlike the int totalScore in TeamOfMineDto,
         * so copying it into an int needs a cast and can lose high bits.
         */
        private long totalScore;
        private String type;
        /**
         * unreadMessage is a String, so a count read from it must be parsed and may be null.
         */
        private String unreadMessage;
        /**
         * userMobile and account are separate fields; setting one does not change the other.
         */
        private String userMobile;           //账号
        /**
         * mutualStatus is an int that defaults to 0; the class defines no constants for its
         * values.
         */
        private int mutualStatus;          //是否互相关注
        public int getMutualStatus() {
            return mutualStatus;
        }
        public void setMutualStatus(int mutualStatus) {
            this.mutualStatus = mutualStatus;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getAttentionNumber() {
            return attentionNumber;
        }

        public void setAttentionNumber(String attentionNumber) {
            this.attentionNumber = attentionNumber;
        }

        public int getBegin() {
            return begin;
        }

        public void setBegin(int begin) {
            this.begin = begin;
        }

        public int getBottonPageNo() {
            return bottonPageNo;
        }

        public void setBottonPageNo(int bottonPageNo) {
            this.bottonPageNo = bottonPageNo;
        }

        public int getEnd() {
            return end;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public String getFollowedNumber() {
            return followedNumber;
        }

        public void setFollowedNumber(String followedNumber) {
            this.followedNumber = followedNumber;
        }

        public String getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(String goodsCount) {
            this.goodsCount = goodsCount;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public String getHeadPortraitDfs() {
            return headPortraitDfs;
        }

        public void setHeadPortraitDfs(String headPortraitDfs) {
            this.headPortraitDfs = headPortraitDfs;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIsBlack() {
            return isBlack;
        }

        public void setIsBlack(int isBlack) {
            this.isBlack = isBlack;
        }

        public String getIsDel() {
            return isDel;
        }

        public void setIsDel(String isDel) {
            this.isDel = isDel;
        }

        public String getIsFinder() {
            return isFinder;
        }

        public void setIsFinder(String isFinder) {
            this.isFinder = isFinder;
        }

        public String getIsPayPassword() {
            return isPayPassword;
        }

        public void setIsPayPassword(String isPayPassword) {
            this.isPayPassword = isPayPassword;
        }

        public int getIsShop() {
            return isShop;
        }

        public void setIsShop(int isShop) {
            this.isShop = isShop;
        }

        public int getIsShopManager() {
            return isShopManager;
        }

        public void setIsShopManager(int isShopManager) {
            this.isShopManager = isShopManager;
        }

        public int getIsStore() {
            return isStore;
        }

        public void setIsStore(int isStore) {
            this.isStore = isStore;
        }

        public int getIsStoreManager() {
            return isStoreManager;
        }

        public void setIsStoreManager(int isStoreManager) {
            this.isStoreManager = isStoreManager;
        }

        public int getIsSupplier() {
            return isSupplier;
        }

        public void setIsSupplier(int isSupplier) {
            this.isSupplier = isSupplier;
        }

        public int getIsSupplierManager() {
            return isSupplierManager;
        }

        public void setIsSupplierManager(int isSupplierManager) {
            this.isSupplierManager = isSupplierManager;
        }

        public String getJiguangRegistrationId() {
            return jiguangRegistrationId;
        }

        public void setJiguangRegistrationId(String jiguangRegistrationId) {
            this.jiguangRegistrationId = jiguangRegistrationId;
        }

        public String getLocalStorage() {
            return localStorage;
        }

        public void setLocalStorage(String localStorage) {
            this.localStorage = localStorage;
        }

        public String getModifySource() {
            return modifySource;
        }

        public void setModifySource(String modifySource) {
            this.modifySource = modifySource;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNextPageNo() {
            return nextPageNo;
        }

        public void setNextPageNo(int nextPageNo) {
            this.nextPageNo = nextPageNo;
        }

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getPayPassword() {
            return payPassword;
        }

        public void setPayPassword(String payPassword) {
            this.payPassword = payPassword;
        }

        public int getPreviousPageNo() {
            return previousPageNo;
        }

        public void setPreviousPageNo(int previousPageNo) {
            this.previousPageNo = previousPageNo;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getTopPageNo() {
            return topPageNo;
        }

        public void setTopPageNo(int topPageNo) {
            this.topPageNo = topPageNo;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored value only; nothing here derives it from total and pageSize.
         */
        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        /**
         * Callers that store this in an int must cast, e.g. 3000000000 cast to int becomes
         * -1294967296.
         */
        public long getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(long totalScore) {
            this.totalScore = totalScore;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUnreadMessage() {
            return unreadMessage;
        }

        public void setUnreadMessage(String unreadMessage) {
            this.unreadMessage = unreadMessage;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        @Override
        public String toString() {
            // Lists every UserBean field in declaration order, with mutualStatus last; String
            // fields are quoted, e.g. account='null', and numeric fields are not, e.g. begin=0.
            return "UserBean{" +
                    "account='" + account + '\'' +
                    ", attentionNumber='" + attentionNumber + '\'' +
                    ", begin=" + begin +
                    ", bottonPageNo=" + bottonPageNo +
                    ", end=" + end +
                    ", followedNumber='" + followedNumber + '\'' +
                    ", goodsCount='" + goodsCount + '\'' +
                    ", headPortrait='" + headPortrait + '\'' +
                    ", headPortraitDfs='" + headPortraitDfs + '\'' +
                    ", id='" + id + '\'' +
                    ", isBlack=" + isBlack +
                    ", isDel='" + isDel + '\'' +
                    ", isFinder='" + isFinder + '\'' +
                    ", isPayPassword='" + isPayPassword + '\'' +
                    ", isShop=" + isShop +
                    ", isShopManager=" + isShopManager +
                    ", isStore=" + isStore +
                    ", isStoreManager=" + isStoreManager +
                    ", isSupplier=" + isSupplier +
                    ", isSupplierManager=" + isSupplierManager +
                    ", jiguangRegistrationId='" + jiguangRegistrationId + '\'' +
                    ", localStorage='" + localStorage + '\'' +
                    ", modifySource='" + modifySource + '\'' +
                    ", modifyTime='" + modifyTime + '\'' +
                    ", name='" + name + '\'' +
                    ", nextPageNo=" + nextPageNo +
                    ", order='" + order + '\'' +
                    ", pageNo=" + pageNo +
                    ", pageSize=" + pageSize +
                    ", password='" + password + '\'' +
                    ", payPassword='" + payPassword + '\'' +
                    ", previousPageNo=" + previousPageNo +
                    ", status='" + status + '\'' +
                    ", topPageNo=" + topPageNo +
                    ", total=" + total +
                    ", totalPages=" + totalPages +
                    ", totalScore=" + totalScore +
                    ", type='" + type + '\'' +
                    ", unreadMessage='" + unreadMessage + '\'' +
                    ", userMobile='" + userMobile + '\'' +
                    ", mutualStatus=" + mutualStatus +
                    '}';
        }
    }


    /**
     * Holds a grade as three Strings; unlike UserBean it has no toString override, so printing it
     * gives Object's default class name and hash form.
     */
    public static class UserGradeBean {

        private String name;
        private String description;
        /**
         * code is a free String alongside name and description; nothing here checks it against a
         * fixed set.
         */
        private String code;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
