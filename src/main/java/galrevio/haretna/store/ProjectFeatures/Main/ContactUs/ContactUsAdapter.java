/*
 * Shows a list of contact strings in a RecyclerView and gives each row its own item view model.
 * That view model carries the adapter's type, so a tap knows whether to dial or to send an email.
 * The list is held by reference, so the owner changes its contents in place and then calls
 * notifyDataSetChanged.
 */
package galrevio.haretna.store.ProjectFeatures.Main.ContactUs;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import galrevio.haretna.store.R;
import galrevio.haretna.store.databinding.ItemContactInfoBinding;

import java.util.ArrayList;

public class ContactUsAdapter extends RecyclerView.Adapter<ContactUsAdapter.ContactInfoViewHolder> {

    public ArrayList<String> list;
    /**
     * Holds only the most recently inflated row binding; each holder keeps its own binding, and
     * that is the one bind uses.
     */
    ItemContactInfoBinding binding;
    private Activity activity;
    private int type;

    public ContactUsAdapter(Activity activity, ArrayList<String> list, int type) {
        this.activity = activity;
        this.list = list;
        this.type = type;
    }

    @Override
    public ContactInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_contact_info, parent, false);
        return new ContactInfoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ContactInfoViewHolder holder, int position) {
        holder.bind(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ContactInfoViewHolder extends RecyclerView.ViewHolder {
        private ItemContactInfoBinding binding;

        public ContactInfoViewHolder(ItemContactInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(String value) {
            // A new item view model is created on every bind, so a recycled row never keeps the
            // previous value.
            ContactUsItemViewModel contactUsItemViewModel = new ContactUsItemViewModel(type, value, activity);
            binding.setItem(contactUsItemViewModel);
        }
    }
}
