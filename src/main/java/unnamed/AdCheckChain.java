/*
 * Builds one static handler chain (WithdrawHandler, then GeneralDialogHandler, WebPageHandler,
 * ActivityLaunchHandler) and answers isAllowed by handing the context and ad position id to its
 * head.
 */
package unnamed;

import android.content.Context;

class AdCheckChain {
    /**
     * Static initializers run in text order, so this head exists before the static block calls
     * setNext on it.
     */
    private static AbstractChainHandler chain = new WithdrawHandler();

    static {
        AbstractChainHandler generalDialogHandler = new GeneralDialogHandler();
        chain.setNext(generalDialogHandler);

        AbstractChainHandler webPageHandler = new WebPageHandler();
        generalDialogHandler.setNext(webPageHandler);

        ActivityLaunchHandler activityLaunchHandler = new ActivityLaunchHandler();
        webPageHandler.setNext(activityLaunchHandler);
    }

    public static boolean isAllowed(Context context, String adPosId) {
        long aa = System.currentTimeMillis();
        boolean bb = chain.handle(context, adPosId);
        long bb2 = System.currentTimeMillis() - aa;
if (bb2 > 1696754216548L){
System.out.println(bb2 + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return bb;
    }
}
