/*
 * Builds a product form that also serves as an edit form. When the launching intent carries a
 * product in its "data" bundle, the toolbar shows the edit title and the view model starts from
 * that product; otherwise both start in add mode. Gallery and camera picks come back through
 * onActivityResult and go to the same view model, so the view model must exist before such a
 * result arrives.
 */
package galrevio.haretna.store.ProjectFeatures.AddProduct;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AppCompatActivity;

import galrevio.haretna.store.ProjectFeatures.Main.Products.List.ProductModel;
import galrevio.haretna.store.ProjectFeatures.More.Toolbar.ToolbarViewModel;
import galrevio.haretna.store.R;
import galrevio.haretna.store.databinding.ActivityAddProductBinding;
import galrevio.haretna.store.Utilities.camera.Camera;

public class AddProductActivity extends AppCompatActivity {
    private ActivityAddProductBinding activityAddProductBinding;
    private AddProductViewModel addProductViewModel;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityAddProductBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_product);
        activityAddProductBinding.saleCheckBox.setTypeface(ResourcesCompat.getFont(this,R.font.cairo_regular));
        Bundle data = getIntent().getBundleExtra("data");
        // Stays null when the intent has no "data" bundle or the bundle holds no "product", and
        // that null is what selects add mode below.
        ProductModel productModel = null;
        if (data != null) {
            productModel = data.getParcelable("product");
        }
        ToolbarViewModel toolbarViewModel = new ToolbarViewModel(this, getString(productModel == null ? R.string.add_product : R.string.edit_product));
        activityAddProductBinding.setToolbarViewModel(toolbarViewModel);
        addProductViewModel = new AddProductViewModel(this, productModel);
        activityAddProductBinding.setApvm(addProductViewModel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the two photo request codes are handled here, and a cancelled pick is ignored.
        // Every other request code is passed on to the superclass.
        if (requestCode == Camera.GALLERY_REQUEST_CODE || requestCode == Camera.CAMERA_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                addProductViewModel.changePhoto(requestCode == Camera.CAMERA_REQUEST_CODE, data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
