/*
 * RecyclerView adapter that shows points products, one row each with emoji, name, description and
 * a price button. onCreateViewHolder inflates the row and binds its four child views by hand,
 * throwing if one is missing. onBindViewHolder fills those views from the product at that
 * position. The selectable flag tints the button blue or light red. It also decides whether a tap
 * calls onProductClick or only shows a purchased-product toast.
 */
package unnamed

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import java.util.Locale
import com.lorleto.prirelia.R
import unnamed.PointProduct as Product

class ProductAdapter(private val selectable: Boolean, val onProductClick: (Product) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callers fill this list directly, and the count and binding read it by position. Any change
     * to it must be followed by a matching notify call on the adapter.
     */
    val products = ArrayList<Product>()

    override fun getItemCount() = products.size

    override fun onBindViewHolder(d: RecyclerView.ViewHolder, i: Int) {
        // This cast holds because onCreateViewHolder creates only ProductViewHolder, whatever the
        // view type.
        d as ProductViewHolder
        val product = products[i]
        val binding = d.binding
        binding.button.setBackgroundTintList(ColorStateList.valueOf(binding.button.context.getColor(if (selectable) R.color.blue else R.color.light_red)))
        binding.emoji.text = product.productEmoji
        binding.name.text = product.productName
        binding.desc.text = product.productDesc
        // The price keeps two decimals in the device locale. For example, symbol "$" and price 3.5
        // give "$3.50", or "$3,50" in a locale that uses comma decimals.
        binding.button.text = product.priceSymbol + String.format(
            Locale.getDefault(),
            "%.2f",
            product.productPrice
        )
    }

    override fun onCreateViewHolder(group: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(group.context).inflate(R.layout.item_points_product, group, false)
        // Look up each child view in turn; the id of the first missing one is reported
        var id = R.id.points_product_button
        val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.points_product_button)
        if (button != null) {
            id = R.id.points_product_desc
            val desc = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.points_product_desc)
            if (desc != null) {
                id = R.id.points_product_emoji
                val emoji = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.points_product_emoji)
                if (emoji != null) {
                    id = R.id.points_product_name
                    val name = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.points_product_name)
                    if (name != null) {
                        val inflate = ProductItemBinding(view as RelativeLayout, button, desc, emoji, name)
                        return ProductViewHolder(inflate)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    inner class ProductViewHolder(val binding: ProductItemBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            // Only the price button reacts to taps, not the whole row.
            binding.button.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // The same flag that set the button's tint at bind time chooses the action here.
            if (selectable) {
                onProductClick(this@ProductAdapter.products[this.absoluteAdapterPosition])
            } else {
                ToastHelper.showCustomToast(
                    binding.root.context,
                    binding.root.context.getString(R.string.purchased_product_message)
                )
            }
        }
    }
}
