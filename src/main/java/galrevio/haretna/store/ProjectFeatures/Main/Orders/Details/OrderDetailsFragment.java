/*
 * Shows one order's details: reads the order from the fragment arguments, either as a whole
 * parcelled model under "order" or as just an integer "id", and hands it to OrderDetailsViewModel,
 * which the layout binds to. The view model reports the order's products through a callback that
 * refills the list given to the RecyclerView adapter. Each onResume asks the view model to load
 * the order again.
 */
package galrevio.haretna.store.ProjectFeatures.Main.Orders.Details;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import galrevio.haretna.store.ProjectFeatures.Main.Orders.Details.RequestedProducts.ProductInOrderModel;
import galrevio.haretna.store.ProjectFeatures.Main.Orders.Details.RequestedProducts.RequestedProductsAdapter;
import galrevio.haretna.store.ProjectFeatures.Main.Orders.Details.RequestedProducts.RequestedProductsInterface;
import galrevio.haretna.store.ProjectFeatures.Main.Orders.OrderModel;
import galrevio.haretna.store.R;
import galrevio.haretna.store.databinding.FragmentOrderDetailsBinding;

import java.util.ArrayList;

public class OrderDetailsFragment extends Fragment {
    private FragmentOrderDetailsBinding fragmentOrderDetailsBinding;
    private OrderDetailsViewModel orderDetailsViewModel;

    private RequestedProductsAdapter requestedProductsAdapter;

    /**
     * This one list instance is given to the adapter, and updateList changes its contents in place
     * rather than replacing it.
     */
    private ArrayList<ProductInOrderModel> allProducts = new ArrayList<>();

    public OrderDetailsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentOrderDetailsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_details, container, false);


        Bundle bundle = getArguments();
        if (bundle != null) {
            OrderModel orderModel = null;
            // A parcelled model takes priority; with only "id" a bare model is built from the id,
            // and the full order arrives later from the server.
            if (bundle.containsKey("order")) {
                orderModel = bundle.getParcelable("order");
                int id = Integer.valueOf(orderModel.getId());
            } else if (bundle.containsKey("id")) {
                int id = bundle.getInt("id");
                orderModel = new OrderModel(String.valueOf(id));
            }

            // The callback reads requestedProductsAdapter, which initRecyclerView only assigns
            // afterwards. This works because the view model's constructor only binds fields, and
            // the list update arrives later from a network reply.
            orderDetailsViewModel = new OrderDetailsViewModel(getActivity(), orderModel, new RequestedProductsInterface() {
                @Override
                public void updateList(ArrayList<ProductInOrderModel> products) {
                    allProducts.clear();
                    allProducts.addAll(products);
                    requestedProductsAdapter.notifyDataSetChanged();
                }
            });

            fragmentOrderDetailsBinding.setOdvm(orderDetailsViewModel);

            initRecyclerView();
        }

        return fragmentOrderDetailsBinding.getRoot();
    }

    private void initRecyclerView() {
        requestedProductsAdapter = new RequestedProductsAdapter(getActivity(), allProducts);
        fragmentOrderDetailsBinding.itemsRecycler.setAdapter(requestedProductsAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts a fresh fetch of the order each time the fragment becomes visible, which is also
        // the first fetch after creation because the view model's constructor sends no request.
        orderDetailsViewModel.onResume();
    }
}
