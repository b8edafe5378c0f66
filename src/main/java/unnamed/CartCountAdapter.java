package unnamed;

/** An adapter that ShopCartCountTask refreshes, instead of a badge, once the cart count is known. */
public interface CartCountAdapter {
    void notifyDataSetChanged();
}
