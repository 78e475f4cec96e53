/*
 * Stand-in for the XiaoNeng customer-service SDK (cn.xiaoneng), a chat service that can't be had
 * here: the parameters of a chat, as the app fills them in.
 */
package cn.xiaoneng.coreapi;

public class ChatParamsBody {
    public String startPageTitle;
    public String startPageUrl;
    public ItemParams itemparams = new ItemParams();

    public static class ItemParams {
        public int clientgoodsinfo_type;
        public int appgoodsinfo_type;
        public String goods_id;
        public int clicktoshow_type;
    }
}
