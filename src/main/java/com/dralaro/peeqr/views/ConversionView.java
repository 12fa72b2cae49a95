/*
 * Shows the user's conversions in a RecyclerView and keeps a local list, models, in step with the
 * adapter. Loading, retrying and hiding go through a ConversionApi built from the injected
 * preferences and ApiService. The retry and remove callbacks and insertModel edit models and then
 * tell the adapter and the ConversionListener. setListener must be called before any list change,
 * because onChanged is called without a null check.
 */
package com.dralaro.peeqr.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.adapters.ConversionAdapter;
import com.dralaro.peeqr.api.ConversionApi;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.databinding.ConversionBinding;
import com.dralaro.peeqr.model.ConversionModel;
import com.dralaro.peeqr.utils.UserPreferences;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ConversionView extends RelativeLayout {
    ConversionBinding binding;
    ConversionAdapter adapter;
    LinearLayoutManager layoutManager;
    ConversionListener listener;
    /**
     * Local copy of the shown conversions; getAllId, getMode and isEmpty read from it.
     */
    List<ConversionModel> models = new ArrayList<>();

    @Inject UserPreferences session;
    ConversionApi presenter;
    @Inject ApiService delegate;

    Context context;

    public ConversionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // Injection has to come before the ConversionApi is built below, since that constructor
        // gets session and delegate.
        PeeqrApp.appComponent.inject(this);

        binding = ConversionBinding.inflate(LayoutInflater.from(context), this, true);
        presenter = new ConversionApi(this, session, delegate);
        setUpRecyclerView();
    }

    private void setUpRecyclerView() {
        layoutManager = new LinearLayoutManager(context);
        binding.conversionList.setLayoutManager(layoutManager);
        adapter = new ConversionAdapter(context, new ConversionAdapter.ConversionListener() {
            @Override
            public void onRetry(String ref, ConversionModel model, int adapterPosition) {
                // A retried conversion is moved, by insertModel, from its old position to the
                // place its merge status gives it.
                presenter.retryConversion(ref);
                insertModel(model, adapterPosition);
            }

            @Override
            public void onItemRemoved(int id, int adapterPosition) {
                // The item is removed by adapter position, so models must have the same order as
                // the adapter rows.
                models.remove(adapterPosition);
                presenter.hideConversion(id);
                listener.onChanged();
            }
        });
        binding.conversionList.setAdapter(adapter);
    }

    public void reload() {
        presenter.loadConversions();
    }

    /**
     * The same list object is stored in models and sent to the adapter. A later removal from
     * models is not seen by the adapter until setConversions is called again.
     */
    public void setModels(List<ConversionModel> models) {
        this.models.clear();
        this.models.addAll(models);
        adapter.setConversions(models);
        listener.onChanged();
    }

    // Keeps the list ordered by merge status, highest first
    public void insertModel(ConversionModel model, int index) {
        // A negative index skips removal by position. The model is then also removed by id, so it
        // never appears twice.
        if (index >= 0) {
            models.remove(index);
        }

        if (models.size() >= 1) {
            removeModel(model);
        }

        // Status 3 always goes first. Statuses 2 and 1 go just before the first entry whose status
        // is equal or lower.
        if (model.getMerge_status() == 3) {
            models.add(0, model);
        } else if (model.getMerge_status() == 2) {
            if (models.size() != 0) {
                // Example: statuses [3, 2, 1] plus a new 2 stop at i = 1, giving [3, new 2, 2, 1].
                // If no entry is low enough, the model is added at the end.
                for (int i = 0; i != models.size(); i++) {
                    if (models.get(i).getMerge_status() <= 2) {
                        models.add(i, model);
                        adapter.setConversions(models);
                        listener.onChanged();
                        return;
                    }
                }
                models.add(model);
            } else {
                models.add(model);
            }
        } else if (model.getMerge_status() == 1) {
            if (models.size() != 0) {
                for (int i = 0; i != models.size(); i++) {
                    if (models.get(i).getMerge_status() <= 1) {
                        models.add(i, model);
                        adapter.setConversions(models);
                        listener.onChanged();
                        return;
                    }
                }
                models.add(model);
            } else {
                models.add(model);
            }
        }

        adapter.setConversions(models);
        listener.onChanged();
    }

    public void removeModel(ConversionModel model) {
        // Scans from the end and removes only the last entry with a matching id.
        for (int i = models.size() - 1; i != -1; i--) {
            if (models.get(i).getId() == model.getId()) {
                models.remove(i);
                adapter.setConversions(models);
                break;
            }
        }
    }

    /**
     * Joins the ids with commas, for example ids 5 and 9 give "5,9". An empty list gives an empty
     * string.
     */
    public String getAllId() {
        String id = "";
        for (ConversionModel model : models) {
            id += model.getId() + ",";
        }

        if (!id.isEmpty()) {
            // Cuts the comma left by the last id.
            id = id.substring(0, id.length() - 1);
        }

        return id;
    }

    public String getMode() {
        // Two or more conversions count as "double", otherwise "single", including when the list
        // is empty.
        if (models.size() >= 2) {
            return "double";
        } else {
            return "single";
        }
    }

    public void setListener(ConversionListener listener) {
        this.listener = listener;
    }

    public void pause() {
        presenter.hideAllConversions();
    }

    public boolean isEmpty() {
        return models.isEmpty();
    }

    public interface ConversionListener {
        void onChanged();
    }
}
