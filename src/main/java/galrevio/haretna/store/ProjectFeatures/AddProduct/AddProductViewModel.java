/*
 * Backs a create-or-edit product form through data-bound observable fields, loads its choices from
 * the API, and sends the result back. The constructor builds four dialogs (main sections, sub
 * sections, colors, sizes) over lists it shares with their adapters, then requests the main
 * sections and, when a product was passed in, that product's details. Picking a main section
 * clears the sub section, colors and sizes, then fetches the sub sections and, for sections
 * flagged with colors and sizes, those lists. addProduct() validates every field, packs request
 * params and either creates or patches depending on whether productModel is null. changePhoto()
 * turns a captured or picked image into a preview bitmap and the image string that is sent.
 */
package galrevio.haretna.store.ProjectFeatures.AddProduct;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import galrevio.haretna.store.API.APIModel;
import galrevio.haretna.store.ProjectFeatures.ColorSize.ColorSizeAdapter;
import galrevio.haretna.store.ProjectFeatures.ColorSize.ColorSizeInterface;
import galrevio.haretna.store.ProjectFeatures.ColorSize.ColorSizeModel;
import galrevio.haretna.store.ProjectFeatures.Main.Products.List.ProductModel;
import galrevio.haretna.store.ProjectFeatures.Sections.SectionAdapter;
import galrevio.haretna.store.ProjectFeatures.Sections.SectionModel;
import galrevio.haretna.store.R;
import galrevio.haretna.store.Utilities.Dialogs;
import galrevio.haretna.store.Utilities.LoadingDialog;
import galrevio.haretna.store.Utilities.Utilities;
import galrevio.haretna.store.Utilities.camera.Camera;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lives as long as its screen and holds the Activity it was given. A null ProductModel puts it in
 * add mode; a non-null one puts it in edit mode for that product.
 */
public class AddProductViewModel {

    /**
     * Preview of a newly picked or captured image, set only by changePhoto().
     */
    public ObservableField<Bitmap> productImageObservable = new ObservableField<>();
    /**
     * Image source of the product being edited, filled from the loaded details; a new pick is
     * shown through productImageObservable instead.
     */
    public ObservableField<String> productImageSrcObservable = new ObservableField<>();
    /**
     * Holds the extension, a comma, then the string Camera.convert() returned. Empty means no new
     * image was picked. A new product is rejected while it is empty, and an edit sends it only
     * when it is not.
     */
    private String productImage = "";

    /**
     * Each value field has a matching error field. Setting an error to null clears the message
     * shown; setting a string shows it.
     */
    public ObservableField<String> productNameObservable = new ObservableField<>();
    public ObservableField<String> productNameErrorObservable = new ObservableField<>();
    public ObservableField<String> mainSectionObservable = new ObservableField<>();
    public ObservableField<String> mainSectionErrorObservable = new ObservableField<>();
    public ObservableField<String> subSectionObservable = new ObservableField<>();
    public ObservableField<String> subSectionErrorObservable = new ObservableField<>();
    public ObservableField<String> productPriceObservable = new ObservableField<>();
    public ObservableField<String> productPriceErrorObservable = new ObservableField<>();
    /**
     * When true, the sale price is required, must be below the price, and is sent; when false, 0
     * is sent as the sale price.
     */
    public ObservableBoolean isSaleCheckedObservable = new ObservableBoolean(false);
    public ObservableField<String> productSalePriceObservable = new ObservableField<>();
    public ObservableField<String> productSalePriceErrorObservable = new ObservableField<>();
    public ObservableField<String> productDescriptionObservable = new ObservableField<>();
    public ObservableField<String> productDescriptionErrorObservable = new ObservableField<>();
    public ObservableField<String> colorObservable = new ObservableField<>();
    public ObservableField<String> sizeObservable = new ObservableField<>();
    public ObservableField<String> colorErrorObservable = new ObservableField<>();
    public ObservableField<String> sizeErrorObservable = new ObservableField<>();
    /**
     * Mirrors has_color_sizes of the chosen main section, so the color and size pickers show only
     * for such sections.
     */
    public ObservableBoolean showColorsSizesObservable = new ObservableBoolean(false);

    private Activity activity;
    /**
     * Null in add mode. In edit mode it starts as the object passed in and is replaced by the
     * server's full copy once getProductDetails() succeeds.
     */
    public ProductModel productModel;
    /**
     * These four lists are handed to their adapters by reference and refilled in place with
     * clear() and addAll(), so they must never be reassigned. A list whose single entry has id 0
     * is a placeholder meaning the server returned none.
     */
    private ArrayList<SectionModel> mainSections = new ArrayList<>();
    private ArrayList<SectionModel> subSections = new ArrayList<>();
    private ArrayList<ColorSizeModel> allColors = new ArrayList<>();
    private ArrayList<ColorSizeModel> allSizes = new ArrayList<>();
    /**
     * Null until a section is chosen or bound from a product. Validation, the sub section dialog
     * and the sub section request all depend on this.
     */
    private SectionModel mainSectionModel = null;
    private SectionModel subSectionModel = null;
    /**
     * Selected colors and sizes are also given to the adapters. They hold entries taken from
     * allColors and allSizes, so contains() and remove() compare those same objects.
     */
    private ArrayList<ColorSizeModel> selectedColors = new ArrayList<>();
    private ArrayList<ColorSizeModel> selectedSizes = new ArrayList<>();

    private SectionAdapter mainSectionAdapter, subSectionAdapter;
    private AlertDialog mainSectionsAlertDialog, subSectionsAlertDialog;
    private ColorSizeAdapter colorAdapter, sizeAdapter;
    private AlertDialog colorsAlertDialog, sizesAlertDialog;

    public AddProductViewModel(Activity activity, ProductModel productModel) {
        this.activity = activity;
        this.productModel = productModel;

        // The main section list dialog; a tap either closes it on the placeholder or commits the
        // choice.
        AlertDialog.Builder mainSectionsBuilder = new AlertDialog.Builder(activity);
        mainSectionAdapter = new SectionAdapter(activity, mainSections);
        mainSectionsBuilder.setAdapter(mainSectionAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Id 0 is the "no sections found" placeholder added by getSections(), so tapping
                // it only closes the dialog.
                if (mainSections.get(which).id == 0) {
                    dialog.dismiss();
                } else {
                    // mainSectionModel must be set before getSections(2) and getColorsSizes(),
                    // because both build their URL from its id.
                    mainSectionModel = mainSections.get(which);
                    mainSectionObservable.set(mainSectionModel.name);
                    // Any earlier sub section belonged to the previous main section, so it is
                    // cleared before the new sub list is fetched.
                    subSectionModel = null;
                    subSectionObservable.set("");
                    getSections(2);
                    // Colors and sizes are tied to the main section, so earlier picks are dropped.
                    // When editing and the product's own main section is chosen again,
                    // getColorsSizes() restores the product's picks.
                    selectedColors.clear();
                    colorObservable.set("");
                    selectedSizes.clear();
                    sizeObservable.set("");
                    showColorsSizesObservable.set(mainSectionModel.has_color_sizes);
                    if (mainSectionModel.has_color_sizes)
                        getColorsSizes();
                    dialog.dismiss();
                }
            }
        });
        mainSectionsAlertDialog = mainSectionsBuilder.create();

        // The sub section dialog works like the main one, but a choice only records the sub
        // section.
        AlertDialog.Builder subSectionsBuilder = new AlertDialog.Builder(activity);
        subSectionAdapter = new SectionAdapter(activity, subSections);
        subSectionsBuilder.setAdapter(subSectionAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (subSections.get(which).id == 0) {
                    dialog.dismiss();
                } else {
                    subSectionModel = subSections.get(which);
                    subSectionObservable.set(subSectionModel.name);
                    dialog.dismiss();
                }
            }
        });
        subSectionsAlertDialog = subSectionsBuilder.create();

        // A multi-select dialog around a RecyclerView with only a Done button. Since it is not
        // cancelable, Back and outside taps do not close it; only Done or tapping the placeholder
        // does.
        AlertDialog.Builder colorsBuilder = new AlertDialog.Builder(activity);
        View colorsView = activity.getLayoutInflater().inflate(R.layout.alert_dialog_recycler, null);
        colorsBuilder.setView(colorsView);
        colorsBuilder.setPositiveButton(activity.getString(R.string.done), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        RecyclerView colorsRecycler = colorsView.findViewById(R.id.recycler_view);
        colorAdapter = new ColorSizeAdapter(activity, allColors, selectedColors, new ColorSizeInterface() {
            @Override
            public void clickItem(int position) {
                // Id 0 marks the "no colors found" placeholder, so tapping it closes the dialog
                // instead of selecting.
                if (allColors.get(position).id == 0)
                    colorsAlertDialog.dismiss();
                else {
                    // Each tap toggles membership, and the label is then rebuilt from the new
                    // selection.
                    if (selectedColors.contains(allColors.get(position))) {
                        selectedColors.remove(allColors.get(position));
                    } else {
                        selectedColors.add(allColors.get(position));
                    }
                    setColorText();
                }
            }
        });
        colorsRecycler.setAdapter(colorAdapter);
        colorsAlertDialog = colorsBuilder.create();
        colorsAlertDialog.setCancelable(false);

        // Same setup as the colors dialog, applied to sizes.
        AlertDialog.Builder sizesBuilder = new AlertDialog.Builder(activity);
        View sizesView = activity.getLayoutInflater().inflate(R.layout.alert_dialog_recycler, null);
        sizesBuilder.setView(sizesView);
        sizesBuilder.setPositiveButton(activity.getString(R.string.done), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        RecyclerView sizesRecycler = sizesView.findViewById(R.id.recycler_view);
        sizeAdapter = new ColorSizeAdapter(activity, allSizes, selectedSizes, new ColorSizeInterface() {
            @Override
            public void clickItem(int position) {
                // Id 0 marks the "no sizes found" placeholder; any other tap toggles that size and
                // rebuilds the label.
                if (allSizes.get(position).id == 0)
                    sizesAlertDialog.dismiss();
                else {
                    if (selectedSizes.contains(allSizes.get(position))) {
                        selectedSizes.remove(allSizes.get(position));
                    } else {
                        selectedSizes.add(allSizes.get(position));
                    }
                    setSizeText();
                }
            }
        });
        sizesRecycler.setAdapter(sizeAdapter);
        sizesAlertDialog = sizesBuilder.create();
        sizesAlertDialog.setCancelable(false);

        // Main sections are needed in both modes. Product details are fetched only in edit mode,
        // and they fill the remaining fields once they arrive.
        getSections(1);

        // The form is empty until this request succeeds and bindData() runs.
        if (productModel != null)
            getProductDetails();
    }

    /**
     * Clears the color error, sorts the selection by ascending id, and joins the names with " - ".
     * For Red (id 2) and Blue (id 1) the builder holds "Blue - Red - ". Dropping the last two
     * characters leaves "Blue - Red ", and trim() gives "Blue - Red". The sort also fixes the id
     * order that addProduct() sends.
     */
    private void setColorText() {
        colorErrorObservable.set(null);
        Collections.sort(selectedColors, new Comparator<ColorSizeModel>() {
            @Override
            public int compare(ColorSizeModel o1, ColorSizeModel o2) {
                return o1.id > o2.id ? 1 : -1;
            }
        });
        StringBuilder builder = new StringBuilder();
        for (ColorSizeModel model : selectedColors) {
            builder.append(model.name).append(" - ");
        }
        if (builder.length() > 0)
            colorObservable.set(builder.substring(0, builder.length() - 2).trim());
        else
            colorObservable.set("");
    }

    /**
     * Same as setColorText() for sizes: clears the error, sorts by id, and joins the names with "
     * - ", trimming the trailing separator.
     */
    private void setSizeText() {
        sizeErrorObservable.set(null);
        Collections.sort(selectedSizes, new Comparator<ColorSizeModel>() {
            @Override
            public int compare(ColorSizeModel o1, ColorSizeModel o2) {
                return o1.id > o2.id ? 1 : -1;
            }
        });
        StringBuilder builder = new StringBuilder();
        for (ColorSizeModel model : selectedSizes) {
            builder.append(model.name).append(" - ");
        }
        if (builder.length() > 0)
            sizeObservable.set(builder.substring(0, builder.length() - 2).trim());
        else
            sizeObservable.set("");
    }

    /**
     * Fetches the product by id and, on success, replaces productModel with the "data" object
     * before binding it. A failure goes to APIModel.handleFailure(), whose refresh callback reruns
     * this same request. A loading dialog spans onStart() to onFinish().
     */
    private void getProductDetails() {
        final LoadingDialog loadingDialog = new LoadingDialog();
        APIModel.getMethod(activity, "products?product_id=" + productModel.getId(), new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                APIModel.handleFailure(activity, statusCode, responseString, new APIModel.RefreshTokenListener() {
                    @Override
                    public void onRefresh() {
                        getProductDetails();
                    }
                });
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject object = new JSONObject(responseString);
                    Type type = new TypeToken<ProductModel>() {
                    }.getType();
                    // Must be assigned before bindData(), which reads every field from
                    // productModel.
                    productModel = new Gson().fromJson(object.getJSONObject("data").toString(), type);
                    bindData();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                Dialogs.showLoading(activity, loadingDialog);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                Dialogs.dismissLoading(loadingDialog);
            }
        });
    }

    /**
     * Copies the loaded product into the form. A price_sale of "0" means no sale: the box is
     * unchecked and the sale price is blank. Any other value checks the box and shows it rounded.
     * The main section is rebuilt from the product's fields so the sub section and color/size
     * requests have an id to use.
     */
    private void bindData() {
        productImageSrcObservable.set(productModel.getImage());
        productNameObservable.set(productModel.getName());
        subSectionObservable.set(productModel.getSsection());
        if (productModel.getPrice_sale().equals("0")) {
            productPriceObservable.set(Utilities.roundPrice(productModel.getPrice()));
            isSaleCheckedObservable.set(false);
            productSalePriceObservable.set("");
        } else {
            productPriceObservable.set(Utilities.roundPrice(productModel.getPrice()));
            isSaleCheckedObservable.set(true);
            productSalePriceObservable.set(Utilities.roundPrice(productModel.getPrice_sale()));
        }
        productDescriptionObservable.set(productModel.getDescription());

        mainSectionModel = new SectionModel(productModel.getMsection_id(),
                productModel.getMsection(),
                productModel.isSection_has_colors_sizes());
        mainSectionObservable.set(mainSectionModel.name);
        // Runs after mainSectionModel is set, because the sub section URL uses its id.
        getSections(2);

        subSectionModel = new SectionModel(productModel.getSsection_id(),
                productModel.getSsection());
        subSectionObservable.set(subSectionModel.name);

        showColorsSizesObservable.set(mainSectionModel.has_color_sizes);
        // The ids match here, so the colors and sizes that come back are preselected from the
        // product.
        if (mainSectionModel.has_color_sizes)
            getColorsSizes();
    }

    /**
     * From Android 6.0 (API 23) on, permissions are granted at runtime. The gallery opens only
     * when camera, read storage and write storage are all granted. Otherwise all three are
     * requested with request code 3, which the Activity sees in its permission result. Older
     * versions open it directly.
     */
    public void addProductImage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Camera.showGallery(activity);
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        3);
            }
        } else {
            Camera.showGallery(activity);
        }
    }

    /**
     * 1 opens main sections; any other number opens sub sections. Sub sections are fetched per
     * main section, so a main section must be chosen first; otherwise a toast is shown.
     */
    public void selectSection(int sectionNumber) {
        if (sectionNumber == 1)
            mainSectionsAlertDialog.show();
        else {
            if (mainSectionModel == null)
                Toast.makeText(activity, activity.getString(R.string.must_specify_main_section), Toast.LENGTH_LONG).show();
            else
                subSectionsAlertDialog.show();
        }
    }

    public void selectColor() {
        colorsAlertDialog.show();
    }

    public void selectSize() {
        sizesAlertDialog.show();
    }

    /**
     * A type of 1 requests "sections?main=true". Any other type requests sub sections of the
     * current main section; with id 5 the path is "sections?sub=true&msection_id=5". For non-main
     * types mainSectionModel must already be set. A refresh after failure reruns the same type.
     */
    private void getSections(final int sectionType) {
        final LoadingDialog loadingDialog = new LoadingDialog();
        APIModel.getMethod(activity, "sections?" + (sectionType == 1 ? "main=true" : "sub=true&msection_id=" + mainSectionModel.id), new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                APIModel.handleFailure(activity, statusCode, responseString, new APIModel.RefreshTokenListener() {
                    @Override
                    public void onRefresh() {
                        getSections(sectionType);
                    }
                });
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject object = new JSONObject(responseString);
                    Type type = new TypeToken<ArrayList<SectionModel>>() {
                    }.getType();
                    ArrayList<SectionModel> sectionsArray = new Gson().fromJson(object.getJSONArray("data").toString(), type);
                    // An empty result becomes a single id 0 placeholder, so the dialog shows a
                    // message and tapping it only closes.
                    if (sectionsArray.isEmpty())
                        sectionsArray.add(new SectionModel(0, activity.getString(R.string.no_sections_found)));

                    // The shared list is refilled in place and its adapter notified, so the dialog
                    // built in the constructor shows the new entries.
                    if (sectionType == 1) {
                        mainSections.clear();
                        mainSections.addAll(sectionsArray);
                        mainSectionAdapter.notifyDataSetChanged();
                    } else {
                        subSections.clear();
                        subSections.addAll(sectionsArray);
                        subSectionAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                Dialogs.showLoading(activity, loadingDialog);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                Dialogs.dismissLoading(loadingDialog);
            }
        });
    }

    /**
     * Loads both lists for the current main section. The "data" object holds a "colors" array and
     * a "sizes" array, parsed with the same list type. Each empty list becomes an id 0
     * placeholder, and each list is refilled in place before its adapter is notified.
     */
    private void getColorsSizes() {
        final LoadingDialog loadingDialog = new LoadingDialog();
        APIModel.getMethod(activity, "colors-sizes?msection_id=" + mainSectionModel.id, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                APIModel.handleFailure(activity, statusCode, responseString, new APIModel.RefreshTokenListener() {
                    @Override
                    public void onRefresh() {
                        getColorsSizes();
                    }
                });
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject object = new JSONObject(responseString);
                    Type type = new TypeToken<ArrayList<ColorSizeModel>>() {
                    }.getType();
                    ArrayList<ColorSizeModel> colors = new Gson().fromJson(object.getJSONObject("data").getJSONArray("colors").toString(), type);
                    ArrayList<ColorSizeModel> sizes = new Gson().fromJson(object.getJSONObject("data").getJSONArray("sizes").toString(), type);
                    if (colors.isEmpty())
                        colors.add(new ColorSizeModel(0, activity.getString(R.string.no_colors_found)));
                    if (sizes.isEmpty())
                        sizes.add(new ColorSizeModel(0, activity.getString(R.string.no_sizes_found)));

                    allColors.clear();
                    allColors.addAll(colors);
                    colorAdapter.notifyDataSetChanged();
                    // Preselection happens only when editing and the chosen main section is the
                    // product's own. Switching to another main section starts with nothing
                    // selected.
                    if (productModel != null && mainSectionModel.id == productModel.getMsection_id()) {
                        setSelectedColors();
                    }

                    allSizes.clear();
                    allSizes.addAll(sizes);
                    sizeAdapter.notifyDataSetChanged();
                    if (productModel != null && mainSectionModel.id == productModel.getMsection_id()) {
                        setSelectedSizes();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                Dialogs.showLoading(activity, loadingDialog);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                Dialogs.dismissLoading(loadingDialog);
            }
        });
    }

    /**
     * Maps the product's color ids onto entries of allColors, so the selection holds the same
     * objects the adapter lists. Ids absent from allColors are skipped, and the label is rebuilt
     * afterwards.
     */
    private void setSelectedColors() {
        for (ColorSizeModel colorModel : productModel.getColors()) {
            for (ColorSizeModel allColorModel : allColors) {
                if (colorModel.id == allColorModel.id) {
                    selectedColors.add(allColorModel);
                    break;
                }
            }
        }
        setColorText();
    }

    /**
     * Same id matching as setSelectedColors(), for sizes.
     */
    private void setSelectedSizes() {
        for (ColorSizeModel sizeModel : productModel.getSizes()) {
            for (ColorSizeModel allSizeModel : allSizes) {
                if (sizeModel.id == allSizeModel.id) {
                    selectedSizes.add(allSizeModel);
                    break;
                }
            }
        }
        setSizeText();
    }

    /**
     * Validates the whole form and, if it passes, sends it. Errors are cleared first and every
     * check runs even after one fails, so all messages appear at once. The image is required only
     * in add mode. Edit mode goes to editProduct(); add mode goes to addProduct(params).
     */
    public void addProduct() {
        Utilities.hideKeyboard(activity);

        productNameErrorObservable.set(null);
        mainSectionErrorObservable.set(null);
        subSectionErrorObservable.set(null);
        productPriceErrorObservable.set(null);
        productSalePriceErrorObservable.set(null);
        productDescriptionErrorObservable.set(null);

        String productName = productNameObservable.get();
        String productPrice = productPriceObservable.get();
        String productSalePrice = productSalePriceObservable.get();
        String productDescription = productDescriptionObservable.get();

        boolean isError = false;

        // In edit mode the product already has an image, so a new one is optional.
        if (productModel == null) {
            if (productImage == null || productImage.isEmpty()) {
                Toast.makeText(activity, activity.getString(R.string.must_upload_product_image), Toast.LENGTH_LONG).show();
                isError = true;
            }
        }
        if (productName == null || productName.isEmpty()) {
            productNameErrorObservable.set(activity.getString(R.string.field_required));
            isError = true;
        }
        if (mainSectionModel == null) {
            mainSectionErrorObservable.set(activity.getString(R.string.field_required));
            isError = true;
        }
        if (subSectionModel == null) {
            subSectionErrorObservable.set(activity.getString(R.string.field_required));
            isError = true;
        }
        if (productPrice == null || productPrice.isEmpty()) {
            productPriceErrorObservable.set(activity.getString(R.string.field_required));
            isError = true;
        }
        // A checked sale box needs a sale price strictly below the price. Price "100" with sale
        // "100" fails, "80" passes. The comparison runs only when the price is filled; an empty
        // price already raised its own error.
        if (isSaleCheckedObservable.get() && (productSalePrice == null || productSalePrice.isEmpty())) {
            productSalePriceErrorObservable.set(activity.getString(R.string.field_required));
            isError = true;
        } else if (isSaleCheckedObservable.get() && productSalePrice != null && !productSalePrice.isEmpty()) {
            if (productPrice != null && !productPrice.isEmpty()) {
                try {
                    if (Double.valueOf(productPrice) <= Double.valueOf(productSalePrice)) {
                        productSalePriceErrorObservable.set(activity.getString(R.string.price_after_sale_must_be_less_than_price));
                        isError = true;
                    }
                } catch (NumberFormatException e) {
                    // A lone separator, for example, is no number.
                    productSalePriceErrorObservable.set(activity.getString(R.string.invalid_price));
                    isError = true;
                }
            }
        }
        // Colors and sizes are checked and sent only for main sections that have them. A list that
        // holds only the id 0 placeholder has nothing to choose.
        if (mainSectionModel != null && mainSectionModel.has_color_sizes) {
            if (!allColors.isEmpty() && allColors.get(0).id != 0 && selectedColors.isEmpty()) {
                colorErrorObservable.set(activity.getString(R.string.field_required));
                isError = true;
            }
            if (!allSizes.isEmpty() && allSizes.get(0).id != 0 && selectedSizes.isEmpty()) {
                sizeErrorObservable.set(activity.getString(R.string.field_required));
                isError = true;
            }
        }
        if (productDescription == null || productDescription.isEmpty()) {
            productDescriptionErrorObservable.set(activity.getString(R.string.field_required));
            isError = true;
        }

        // Every check passed, so both section models are non-null here and can be dereferenced.
        if (!isError) {
            final RequestParams params = new RequestParams();
            params.put("name", productName);
            params.put("msection_id", mainSectionModel.id);
            params.put("ssection_id", subSectionModel.id);
            params.put("price", productPrice);
            if (isSaleCheckedObservable.get())
                params.put("price_sale", productSalePrice);
            else
                params.put("price_sale", 0);
            // Ids go as a bracketed list in the sorted order set by setColorText(). For ids 1 and
            // 3 the builder holds "1,3,", the trailing comma is cut, and "[1,3]" is sent. An empty
            // selection leaves the field out.
            if (mainSectionModel.has_color_sizes) {
                if (!selectedColors.isEmpty()) {
                    StringBuilder builder = new StringBuilder();
                    for (ColorSizeModel model : selectedColors) {
                        builder.append(model.id).append(",");
                    }
                    params.put("colors", "[" + builder.substring(0, builder.length() - 1) + "]");
                }
                if (!selectedSizes.isEmpty()) {
                    StringBuilder builder = new StringBuilder();
                    for (ColorSizeModel model : selectedSizes) {
                        builder.append(model.id).append(",");
                    }
                    params.put("sizes", "[" + builder.substring(0, builder.length() - 1) + "]");
                }
            }
            params.put("description", productDescription);
            // A new product always sends the image; an edit without a new pick leaves the field
            // out.
            if (productModel == null || (productImage != null && !productImage.isEmpty()))
                params.put("image", productImage);

            if (productModel == null) {
                addProduct(params);
            } else {
                editProduct(params);
            }
        }
    }

    /**
     * Posts a new product; on success it shows a toast and goes back. A 400 response is read for
     * an "errors" object, whose "name" entry is shown under the name field, or else a "message"
     * shown as a toast. Other failures go to handleFailure(), which can retry with the same params
     * after a refresh.
     */
    private void addProduct(final RequestParams params) {
        final LoadingDialog loadingDialog = new LoadingDialog();
        APIModel.postMethod(activity, "products", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                Dialogs.showLoading(activity, loadingDialog);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                Dialogs.dismissLoading(loadingDialog);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Toast.makeText(activity, activity.getString(R.string.product_added_success), Toast.LENGTH_LONG).show();
                activity.onBackPressed();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (statusCode != APIModel.BAD_REQUEST) {
                    APIModel.handleFailure(activity, statusCode, responseString, new APIModel.RefreshTokenListener() {
                        @Override
                        public void onRefresh() {
                            addProduct(params);
                        }
                    });
                } else {
                    try {
                        JSONObject object = new JSONObject(responseString);
                        if (object.has("errors")) {
                            object = object.getJSONObject("errors");
                            if (object.has("name")) {
                                productNameErrorObservable.set(object.getString("name"));
                            }
                        } else if (object.has("message")) {
                            Toast.makeText(activity, object.getString("message"), Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Patches "products/<id>" with the same params and the same success and failure handling as
     * addProduct(params), with an edit success message.
     */
    private void editProduct(final RequestParams params) {
        final LoadingDialog loadingDialog = new LoadingDialog();
        APIModel.patchMethod(activity, "products/" + productModel.getId(), params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                Dialogs.showLoading(activity, loadingDialog);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                Dialogs.dismissLoading(loadingDialog);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Toast.makeText(activity, activity.getString(R.string.product_edited_success), Toast.LENGTH_LONG).show();
                activity.onBackPressed();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (statusCode != APIModel.BAD_REQUEST) {
                    APIModel.handleFailure(activity, statusCode, responseString, new APIModel.RefreshTokenListener() {
                        @Override
                        public void onRefresh() {
                            editProduct(params);
                        }
                    });
                } else {
                    try {
                        JSONObject object = new JSONObject(responseString);
                        if (object.has("errors")) {
                            object = object.getJSONObject("errors");
                            if (object.has("name")) {
                                productNameErrorObservable.set(object.getString("name"));
                            }
                        } else if (object.has("message")) {
                            Toast.makeText(activity, object.getString("message"), Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Camera results are read from Camera.fileUri, gallery results from the Intent's data. The
     * extension is the text after the last dot: "/x/photo.jpg" gives "jpg", and with no dot the
     * whole path is taken. The image is scaled to 350 by 350 without keeping its aspect ratio.
     * Only a non-empty conversion updates the preview and productImage.
     */
    public void changePhoto(boolean camera, Intent data) {
        if (camera) {
            String mediaPath = Camera.getPath(activity, Camera.fileUri);
            String ext = mediaPath.substring(mediaPath.lastIndexOf('.') + 1);
            try {
                // decodeFile() returns null for a file it cannot read. createScaledBitmap() then
                // throws, and the catch shows the "image not read" toast.
                Bitmap bitmap = BitmapFactory.decodeFile(mediaPath);
                bitmap = Bitmap.createScaledBitmap(bitmap, 350, 350, true);
                String convert = Camera.convert(bitmap);
                if (!convert.equals("")) {
                    productImageObservable.set(bitmap);
                    productImage = ext + "," + convert;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(activity, activity.getString(R.string.image_not_read), Toast.LENGTH_LONG).show();
            }
        } else {
            Uri selectedImage = data.getData();
            // Asks the content resolver for the file path in the MediaStore DATA column, so it can
            // be decoded from disk like the camera photo. A provider may give no cursor or no path,
            // and a file may not decode: the user is told, and the cursor is closed either way.
            String[] filePath = {MediaStore.Images.Media.DATA};
            try (Cursor cursor = activity.getContentResolver().query(selectedImage, filePath, null, null, null)) {
                cursor.moveToFirst();
                // Reads the path from the DATA column of the first row. A missing row or column
                // makes this throw, which the catch turns into the same toast.
                String imagePath = cursor.getString(cursor.getColumnIndex(filePath[0]));
                String ext = imagePath.substring(imagePath.lastIndexOf('.') + 1);
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                bitmap = Bitmap.createScaledBitmap(bitmap, 350, 350, true);
                String convert = Camera.convert(bitmap);
                // An empty conversion leaves the earlier preview and image string unchanged.
                if (!convert.equals("")) {
                    productImageObservable.set(bitmap);
                    productImage = ext + "," + convert;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(activity, activity.getString(R.string.image_not_read), Toast.LENGTH_LONG).show();
            }
        }
    }
}
