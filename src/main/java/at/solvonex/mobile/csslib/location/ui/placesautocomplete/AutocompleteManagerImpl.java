/*
 * Drives place suggestions for a SearchView. configure wires the view's listeners and searchable
 * info. Every query change or submit cancels the previous request and, once the text is long
 * enough, asks GooglePlaces for autocomplete predictions limited by the optional bounds and type
 * filter. Results replace the stored list and appear through a new cursor-backed adapter, and
 * clicking a suggestion hands it to the AutocompleteListener. A resolvable Play services error
 * goes to GooglePlayErrorResolver, and configure must run before any query because search and
 * setSuggestions use the fields it sets.
 */
package at.solvonex.mobile.csslib.location.ui.placesautocomplete;

import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;

import at.solvonex.mobile.csslib.location.places.GooglePlaces;
import at.solvonex.mobile.csslib.location.ui.GooglePlayErrorResolver;
import at.solvonex.mobile.csslib.location.ui.placesautocomplete.list.AutocompletePredictionAdapter;
import at.solvonex.mobile.csslib.location.ui.placesautocomplete.list.AutocompletePredictionCursor;
import at.solvonex.mobile.csslib.log.Log;
import at.solvonex.mobile.csslib.ui.recyclerview.OnItemClickListener;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class AutocompleteManagerImpl implements
		AutocompleteManager,
		View.OnClickListener,
		SearchView.OnCloseListener,
		SearchView.OnQueryTextListener,
		GooglePlayErrorResolver.GooglePlayErrorListener,
		OnItemClickListener<AutocompletePredictionItem> {

	private SearchView searchView;
	private AutocompleteListener autocompleteListener;
	private FragmentActivity fragmentActivity;

	/**
	 * Layout and text view ids passed unchanged to each new AutocompletePredictionAdapter.
	 */
	private int resultLayoutId;
	private int textBoxId;
	/**
	 * Optional; when null, requests carry no location restriction.
	 */
	private LatLngBounds searchBounds;
	/**
	 * Null until setTypeFilter is called; passed straight to the request builder.
	 */
	private TypeFilter typeFilter;
	private View searchResultFooterView;

	private List<AutocompletePredictionItem> searchResult = new ArrayList<>();
	/**
	 * Default 3: "Wi" makes no request, while "Wie" does.
	 */
	private int minSearchTextLength = 3;

    private GooglePlayErrorResolver googlePlayErrorResolver;

    /**
     * Holds at most the pending prediction request, since it is cleared at the start of each
     * search.
     */
    private final CompositeDisposable autocompletePredictionsSubscriptions = new CompositeDisposable();

	private GooglePlaces googlePlaces;

	public AutocompleteManagerImpl(GooglePlaces googlePlaces) {
		this.googlePlaces = googlePlaces;
	}

	public void configure(FragmentActivity fragmentActivity,
						  SearchView searchView,
						  int resultLayoutId,
						  int textBoxId,
						  LatLngBounds searchBounds,
						  AutocompleteListener autocompleteListener) {
		this.fragmentActivity = fragmentActivity;
		this.searchView = searchView;

		// SearchManager supplies the searchable configuration declared for this activity.
		SearchManager searchManager = (SearchManager) fragmentActivity.getSystemService(Context.SEARCH_SERVICE);
		this.searchView.setSearchableInfo(searchManager.getSearchableInfo(fragmentActivity.getComponentName()));

		this.searchView.setOnSearchClickListener(this);
		this.searchView.setOnCloseListener(this);
		this.searchView.setOnQueryTextListener(this);

		this.resultLayoutId = resultLayoutId;
		this.textBoxId = textBoxId;
		this.searchBounds = searchBounds;
		this.autocompleteListener = autocompleteListener;

        googlePlayErrorResolver = new GooglePlayErrorResolver(this.fragmentActivity, this);
	}

	public void setTypeFilter(TypeFilter typeFilter) {
		this.typeFilter = typeFilter;
	}

	public void setMinSearchTextLength(int minSearchTextLength) {
		this.minSearchTextLength = minSearchTextLength;
	}

	/**
	 * Returns the stored list itself; setSuggestions replaces it rather than modifying it.
	 */
	public List<AutocompletePredictionItem> getSearchResults() {
		return searchResult;
	}

	/**
	 * Goes through setSuggestions so the given list is both stored and displayed at once.
	 */
	public void setSearchResult(ArrayList<AutocompletePredictionItem> searchResult) {
		setSuggestions(searchResult);
	}

	/**
	 * Only adapters created afterwards, on the next setSuggestions, pick up the footer.
	 */
	public void setSearchResultFooter(View footerView) {
		this.searchResultFooterView = footerView;
	}

	@Override
	public void onClick(View view) {
	}

	@Override
	public boolean onClose() {
		// Returning false lets the SearchView clear and collapse as it does by default.
		return false;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		search(query);
		// Returning false leaves the SearchView's default submit action in place.
		return false;
	}

	private void search(String query) {
        // Clearing first disposes any request still in flight, so a late answer for an older query
        // cannot overwrite newer suggestions; short or empty text clears it too and leaves the
        // current suggestions shown.
        autocompletePredictionsSubscriptions.clear();
		// Null, empty or too-short text makes no request.
		if (query != null && !query.isEmpty())
			if (query.length() >= minSearchTextLength) {

				FindAutocompletePredictionsRequest.Builder requestBuilder = FindAutocompletePredictionsRequest.builder()
						.setQuery(query)
						.setTypeFilter(typeFilter);

				if(searchBounds != null) {
					requestBuilder.setLocationRestriction(RectangularBounds.newInstance(searchBounds));
				}
				final FindAutocompletePredictionsRequest request = requestBuilder.build();

				// Success replaces the suggestions; a resolvable error goes to the resolver, and
				// any other error shows an empty list.
				autocompletePredictionsSubscriptions.add(googlePlaces.findAutocompletePredictions(request)
                    .subscribe(
                            this::setSuggestions,
                            ex -> {
                                Log.w(this, "Could not get autocomplete predictions!", ex);
                                if(ex instanceof ResolvableApiException) {
                                    googlePlayErrorResolver.handleError((ResolvableApiException) ex);
                                } else {
									setSuggestions(new ArrayList<>());
                                }
                            }
                    )
                );
			}
	}

	@Override
	public boolean onQueryTextChange(String query) {
		// Every keystroke searches: typing "Wien" requests "Wie", then cancels that for "Wien".
		search(query);
		return false;
	}

	private void setSuggestions(List<AutocompletePredictionItem> results) {
		// With null results, the stored list is kept but the new adapter gets a null cursor, so
		// the view shows nothing.
		Cursor cursor = null;
		if(results != null) {
			this.searchResult = results;
			cursor = AutocompletePredictionCursor.getCursor(results);
		}

		// A new adapter is built on every call, taking the current footer and this click listener.
		AutocompletePredictionAdapter suggestionAdapter = new AutocompletePredictionAdapter(
				fragmentActivity, cursor, false, resultLayoutId, textBoxId);
		suggestionAdapter.setOnItemClickListener(this);
		suggestionAdapter.setFooterView(searchResultFooterView);
		searchView.setSuggestionsAdapter(suggestionAdapter);
	}

	@Override
	public void onItemClick(AutocompletePredictionItem entry, int position) {
		autocompleteListener.onAutocompleteFinished(entry);
	}

	@Override
	public void resolveGooglePlayErrorCanceled() {
		// Cancelling error resolution finishes the host activity.
		fragmentActivity.finish();
	}

	@Override
	public void tryConnectAgainToGooglePlayServices() {
		// A retry request reports a null entry, meaning the search finished without a selection.
		autocompleteListener.onAutocompleteFinished(null);
	}
}
