/*
 * Provides a search overlay with an input field, a back button, a mic button that doubles as a
 * clear button, and a list of suggested options, and reports opening, closing, text changes and
 * submissions to one SearchListener. open() attaches a text watcher and shows the view. Once the
 * text is longer than two characters, the mic becomes a clear icon. Submitting from the keyboard
 * or tapping an option first reads the text, then close() empties the input, hides the keyboard
 * and hides the view, and only then does onQuerySubmitted fire. Voice input launches the system
 * speech recognizer through whichever host is set, so its result arrives in that host's
 * onActivityResult.
 */
package com.mirovel.android.bigpara.utils.views.searchbox;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.core.view.recyclerview.DefaultListViewDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SearchBox extends RelativeLayout {

    private EditText searchInput;
    private RecyclerView resultsView;
    private SearchAdapter adapter;
    /**
     * Whether any activity can handle a speech-recognition intent; it is checked once in the
     * constructor, so it does not follow recognizers installed later.
     */
    private boolean speechAvailable;
    /**
     * Hosts used to launch voice recognition: startVoiceRecognition tries activity, then fragment,
     * then supportFragment, and canStartSpeech needs at least one of them set.
     */
    private Activity activity;
    private Fragment fragment;
    private androidx.fragment.app.Fragment supportFragment;
    private SearchListener searchListener;
    private ImageButton backButton;
    /**
     * True while the button is in mic mode, with a query of at most two characters; false while it
     * acts as a clear button. It starts true.
     */
    private boolean expanded;
    private Context context;
    private ImageView micButton;
    /**
     * Holds the watcher attached by the latest open(), so a later open() can remove it instead of
     * stacking a second one.
     */
    private TextWatcher textWatcher;

    public SearchBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the searchbox layout into this view and wires the back button to close(), the
     * keyboard search action to submission, and the mic button to onMicClick.
     */
    public SearchBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        inflate(context, R.layout.searchbox, this);
        this.expanded = true;

        backButton = (ImageButton) findViewById(R.id.back_button);
        searchInput = (EditText) findViewById(R.id.search);

        resultsView = (RecyclerView) findViewById(R.id.results);
        resultsView.setLayoutManager(new LinearLayoutManager(context));
        resultsView.addItemDecoration(new DefaultListViewDividerItemDecoration(context));

        this.context = context;
        micButton = (ImageView) findViewById(R.id.mic);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        adapter = new SearchAdapter();
        resultsView.setAdapter(adapter);

        final Intent recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

        speechAvailable = isIntentAvailable(context, recognizerIntent);

        // Only the IME search action is handled; returning false for any other action leaves it to
        // the default handling.
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The text is read before close() because close() empties the input.
                    // searchListener must already be set, as it is called here without a null
                    // check.
                    String query = searchInput.getText().toString();
                    close();//hides the keyboard automatically

                    searchListener.onQuerySubmitted(query);
                    return true;
                } else {
                    return false;
                }
            }
        });

        // At this point expanded is true and no host is set, so the mic starts INVISIBLE;
        // setActivity evaluates it again.
        updateMicVisibility();

        micButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                onMicClick();

            }

        });
    }

    /**
     * Asks the package manager for activities matching the intent with MATCH_DEFAULT_ONLY; an
     * empty list means no recognizer can be started implicitly.
     */
    private static boolean isIntentAvailable(Context context, Intent intent) {
        final PackageManager packageManager = context.getPackageManager();
        final List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    private boolean canStartSpeech() {
        return speechAvailable && (activity != null || supportFragment != null || fragment != null);
    }

    /**
     * Hidden (INVISIBLE, so it keeps its space) only in mic mode when speech cannot start. In
     * clear mode it stays visible regardless of speech support, because it then clears the query.
     */
    private void updateMicVisibility() {
        micButton.setVisibility(expanded && !canStartSpeech() ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Every mode change goes through here so the mic visibility stays in step with the mode.
     */
    private void setExpanded(boolean expanded) {
        this.expanded = expanded;
        updateMicVisibility();
    }


    /**
     * Empties the adapter's own list and redraws the whole list.
     */
    public void clearResults() {
        adapter.clearItems();
        adapter.notifyDataSetChanged();

    }

    /**
     * The listener is notified first, then the box resets to mic mode. Emptying the text also
     * fires the watcher if open() attached one, so onQueryChanged("") follows onSearchClosed.
     */
    public void close() {
        if (searchListener != null) {
            searchListener.onSearchClosed();
        }
        setExpanded(true);
        searchInput.setText("");
        // The mic icon is restored explicitly because the watcher that swaps icons may not be
        // attached.
        micButton.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_action_mic));
        // Clear & close keyboard
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.getApplicationWindowToken(), 0);
        // GONE removes the box from layout until open() sets it VISIBLE again.
        this.setVisibility(GONE);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
        updateMicVisibility();
    }

    /**
     * In clear mode the button empties the input and asks the listener to clear. In mic mode it
     * starts voice recognition, which does nothing when no host or recognizer is available.
     */
    public void onMicClick() {
        if (!expanded) {
            searchInput.setText("");
            searchListener.onClearRequested();
        } else {
            startVoiceRecognition();
        }

    }

    /**
     * Focuses the input, installs a fresh text watcher, calls onSearchOpened, syncs the button to
     * any text already present, optionally forces the keyboard, then shows the view. showKeyboard
     * is unboxed, so null is not accepted.
     */
    public void open(Boolean showKeyboard) {


        searchInput.requestFocus();

        if (textWatcher != null) {
            searchInput.removeTextChangedListener(textWatcher);
        }
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The threshold is three characters: "ab" keeps the mic, "abc" switches to the
                // clear icon and clear mode, and deleting back to two characters switches back.
                if (s.length() > 2) {
                    setExpanded(false);
                    micButton.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_clear));
                } else {
                    setExpanded(true);
                    micButton.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_action_mic));
                }

                if (searchListener != null) {
                    searchListener.onQueryChanged(s.toString());
                }


            }
        };
        searchInput.addTextChangedListener(textWatcher);

        if (searchListener != null) {
            searchListener.onSearchOpened();
        }

        String text = searchInput.getText().toString();

        // This covers text set before opening, for example through setText, which the new watcher
        // has not seen. Text of two characters or fewer leaves the current mode unchanged.
        if (text.length() > 2) {
            setExpanded(false);
            micButton.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_clear));
        }


        if (showKeyboard) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // As a toggle, this shows the keyboard when it is hidden, with SHOW_FORCED, but would
            // hide a keyboard that is already visible.
            imm.toggleSoftInputFromWindow(this.getApplicationWindowToken(),
                                          InputMethodManager.SHOW_FORCED, 0);
        }
        this.setVisibility(VISIBLE);
    }

    /**
     * Builds a free-form recognition intent with the speak_now prompt and starts it for a result
     * with request code 1234 from the first available host. The recognized text goes to that
     * host's onActivityResult, not to this view.
     */
    public void startVoiceRecognition() {
        if (canStartSpeech()) {
            Intent i = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            i.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            i.putExtra(RecognizerIntent.EXTRA_PROMPT, this.context.getString(R.string.speak_now));
            // Start the activity, the intent will be populated with the speech text
            if (activity != null) {
                activity.startActivityForResult(i, 1234);
            } else if (fragment != null) {
                fragment.startActivityForResult(i, 1234);
            } else if (supportFragment != null) {
                supportFragment.startActivityForResult(i, 1234);
            }
        }
    }

    /**
     * Replaces the shown options with the contents of data; the adapter fills its own list, so
     * later changes to the data list are not reflected.
     */
    public void setResults(List<SearchOption> data) {
        adapter.setItems(data);
        adapter.notifyDataSetChanged();

    }

    public void setSearchListener(SearchListener listener) {

        this.searchListener = listener;
    }

    /**
     * onQueryChanged fires on every edit once open() has run. onQuerySubmitted receives the text
     * from the keyboard search action or a tapped option. onClearRequested fires when the clear
     * button is pressed.
     */
    public interface SearchListener {
        void onSearchOpened();

        void onSearchClosed();

        void onQueryChanged(String s);

        void onQuerySubmitted(String query);

        void onClearRequested();
    }

    /**
     * Once open() has run, the watcher treats this like typing, including the mode switch and
     * listener notification.
     */
    public void setText(String text) {
        searchInput.setText(text);
    }

    /**
     * Adapter for the option list; it keeps its own list of options and uses the enclosing
     * SearchBox's context for inflation and icons.
     */
    class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.OptionViewHolder> {

        private List<SearchOption> options;

        public SearchAdapter() {
            this.options = new ArrayList<SearchOption>();
            setHasStableIds(false);
        }

        public void clearItems() {
            this.options.clear();
        }

        @Override
        public void onBindViewHolder(OptionViewHolder holder, int position) {
            bindItem(holder, position, this.options.get(position));
        }

        /**
         * Only the first row shows its border view, and the icon drawable is loaded from the
         * item's iconRes on each bind.
         */
        public void bindItem(OptionViewHolder holder, int position, SearchOption item) {
            if (position == 0) {
                holder.borderView.setVisibility(View.VISIBLE);
            } else {
                holder.borderView.setVisibility(View.GONE);
            }
            holder.titleView.setText(item.title);
            holder.iconView.setImageDrawable(ContextCompat.getDrawable(context, item.iconRes));
        }

        @Override
        public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new OptionViewHolder(LayoutInflater.from(context).inflate(R.layout.search_option, parent, false));

        }


        public void setItems(List<SearchOption> searchOptions) {
            this.options.clear();
            this.options.addAll(searchOptions);
        }


        @Override
        public int getItemCount() {
            return options.size();
        }

        /**
         * The id is the title's hash plus the icon resource, added as int, so overflow wraps.
         * Stable ids are switched off, so RecyclerView does not rely on these ids.
         */
        @Override
        public long getItemId(int position) {
            return options.get(position).title.hashCode() + options.get(position).iconRes;
        }

        /**
         * Its click listeners read the title text at click time, so they follow whatever item was
         * bound last.
         */
        protected class OptionViewHolder extends RecyclerView.ViewHolder {

            private View borderView;
            private TextView titleView;
            private ImageView iconView;
            private ImageView upButton;

            public OptionViewHolder(View view) {
                super(view);

                this.borderView = view.findViewById(R.id.border);
                this.titleView = (TextView) view.findViewById(R.id.title);
                this.iconView = (ImageView) view.findViewById(R.id.icon);
                this.upButton = (ImageView) view.findViewById(R.id.up);

                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A row tap submits the title as the query. The title is read before
                        // close(), which clears the input and hides the box.
                        String query = titleView.getText().toString();
                        close();

                        searchListener.onQuerySubmitted(query);
                    }
                });

                upButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the title into the input without submitting and moves the cursor
                        // to the end so typing continues from it; the watcher then reports the
                        // change.
                        String query = titleView.getText().toString();
                        searchInput.setText(query);
                        searchInput.setSelection(searchInput.getText().length());
                    }
                });

            }
        }
    }

}
