/*
 * Parses the order-confirmation response into a serializable result. The constructor reads the
 * status, currency, cart ids and price from the top level. It builds a Product only when a
 * "product" object exists. It always builds a ReceiverStatus, filling its receiver only when a
 * "receiver" key is present. Invalid JSON, or a product without a "priceInfo" object, makes the
 * whole constructor throw.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** The order confirmation (WsOrderConfirm): the goods, the receiver it goes to and its price. */
public class OrderConfirmResult implements Serializable {
    private static final long serialVersionUID = 1L;

    public ActionMenuData status;
    public Product product;
    public ReceiverStatus receiverStatus;
    public PriceResult price;
    public String currency;
    public String cartIds;

    /** The goods ordered: buyCount is the quantity the price stands for. */
    public static class Product implements Serializable {
        private static final long serialVersionUID = 1L;
        public long productId;
        public long skuId;
        public String title;
        public String specText;
        public PriceResult.Option priceInfo;
        public int buyCount;
        public int stock;
    }

    /** Whether the user has a receiver, and the one the order goes to. */
    public static class ReceiverStatus implements Serializable {
        private static final long serialVersionUID = 1L;
        public boolean hasReceiver;
        public ReceiverInfo receiver;
    }

    public OrderConfirmResult(String response) throws Exception {
        JSONObject json = new JSONObject(response);
        status = ActionMenuData.of(json);
        // Without a "currency" key the yuan sign is used.
        currency = json.optString("currency", "¥");
        cartIds = json.optString("cartIds");
        // The price is read from the same top-level object, not from a nested one.
        price = new PriceResult(json);
        JSONObject goods = json.optJSONObject("product");
        if (goods != null) {
            product = new Product();
            product.productId = goods.optLong("productId");
            product.skuId = goods.optLong("skuId");
            product.title = goods.optString("title");
            product.specText = goods.optString("specText");
            // Unlike the opt calls around it, getJSONObject throws when priceInfo is missing,
            // failing the whole parse.
            product.priceInfo = new PriceResult.Option(goods.getJSONObject("priceInfo"));
            product.buyCount = goods.optInt("buyCount");
            product.stock = goods.optInt("stock");
        }
        // receiverStatus is never null. hasReceiver defaults to false, and receiver stays null
        // when the key is absent, whatever hasReceiver says.
        receiverStatus = new ReceiverStatus();
        receiverStatus.hasReceiver = json.optBoolean("hasReceiver");
        if (json.has("receiver")) receiverStatus.receiver = new ReceiverInfo(json.getJSONObject("receiver"));
    }
}
