/*
 * Stand-in for the app's backend (see BackendServer): the web pages under share/ that the app
 * opens in its web views, written from what the server holds.
 */
package backend;

class SharePages {
    static String page(Store store, String path) {
        String title = "页面";
        StringBuilder body = new StringBuilder();
        if (path.startsWith("share/help")) {
            title = "帮助中心";
            body.append("<p>如有问题，请在“我的”页面联系客服。</p>");
        } else {
            body.append("<p>").append(escape(path)).append("</p>");
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body><h1>"
                + escape(title) + "</h1>" + body + "</body></html>";
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
