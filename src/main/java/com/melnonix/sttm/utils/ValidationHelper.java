/*
 * Checks text fields against a validation kind and shows or clears an error on each field. Callers
 * register EditText or TextInputLayout views with addInputView, then call validate. validate walks
 * the registrations in order, reads each field's trimmed text and passes it to the matching check
 * method. Each check sets an error on a failing view or clears the error on a passing one, and the
 * combined result is false if any field failed. refreshValidationHelper drops the registrations so
 * the same instance can validate a different set of fields.
 */
package com.melnonix.sttm.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.melnonix.sttm.R;

import java.util.ArrayList;
import java.util.List;

public class ValidationHelper {

    /**
     * The kinds validate dispatches on; PASSWORD, EMAIL and PHONE each run the MANDATORY emptiness
     * check first.
     */
    public enum ValidationType {
        MANDATORY,
        PASSWORD,
        EMAIL,
        PHONE
    }

    /**
     * One registration: the field, its check kind and an optional custom message; a null error
     * makes the checks fall back to a string resource.
     */
    private class ValidationObjectModel {
        private View inputView;
        private String error;
        private ValidationType validationType;

        public ValidationObjectModel(View inputView, ValidationType validationType) {
            this.validationType = validationType;
            this.inputView = inputView;
        }

        public ValidationObjectModel(View inputView, ValidationType validationType, String error) {
            this.validationType = validationType;
            this.inputView = inputView;
            this.error = error;
        }

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        public View getInputView() {
            return inputView;
        }

        public void setInputView(View inputView) {
            this.inputView = inputView;
        }

        public ValidationType getValidationType() {
            return validationType;
        }

        public void setValidationType(ValidationType validationType) {
            this.validationType = validationType;
        }
    }

    /**
     * Combined result of the last validate pass; it is reset to true at the start of each pass and
     * only ever set to false inside it.
     */
    private boolean isInputDataCorrect;
    /**
     * Shortest text accepted by checkPassword; the int constructor replaces the default of 6.
     */
    private int mMinSymbolCount = 6;
    /**
     * Registrations in insertion order; nothing prevents adding the same view twice, and such a
     * view is then checked once per registration.
     */
    private List<ValidationObjectModel> list = new ArrayList<ValidationObjectModel>();

    public ValidationHelper() {
        isInputDataCorrect = true;
        list.clear();
    }

    public ValidationHelper(int symbolCount) {
        mMinSymbolCount = symbolCount;
        isInputDataCorrect = true;
        list.clear();
    }

    /**
     * Clears registrations and resets the result, so later validate calls see only views added
     * afterwards.
     */
    public void refreshValidationHelper() {
        isInputDataCorrect = true;
        list.clear();
    }

    //add input views to checking (for default error)
    public void addInputView(EditText inputView, ValidationType type) {
        list.add(new ValidationObjectModel(inputView, type));
    }

    /**
     * For a layout, validate reads the text through its inner EditText, while errors are shown on
     * the layout itself.
     */
    public void addInputView(TextInputLayout inputView, ValidationType type) {
        list.add(new ValidationObjectModel(inputView, type));
    }

    //add input views to checking (for custom error)
    public void addInputView(EditText inputView, ValidationType type, String error) {
        list.add(new ValidationObjectModel(inputView, type, error));
    }

    public void addInputView(TextInputLayout inputView, ValidationType type, String error) {
        list.add(new ValidationObjectModel(inputView, type, error));
    }

    /*-------------------------Check for all items-----------------------*/
    public boolean validate() {
        // Reset so a failure from an earlier pass does not carry over into this one.
        isInputDataCorrect = true;
        for (ValidationObjectModel model : list) {

            EditText editText = null;
            View inputView = model.getInputView();
            String error = model.getError();
            ValidationType type = model.getValidationType();

            // The addInputView overloads only store EditText or TextInputLayout views, so one of
            // these two branches takes each registration.
            if (inputView instanceof EditText)
                editText = (EditText) inputView;
            else if (inputView instanceof TextInputLayout)
                editText = ((TextInputLayout) inputView).getEditText();

            boolean isInputCorrect;

            switch (type) {
                case MANDATORY:
                    // Text is trimmed first, so a field holding only spaces fails as empty.
                    isInputCorrect = checkMandatory(editText.getText().toString().trim(), inputView, error);
                    break;
                case PASSWORD:
                    isInputCorrect = checkPassword(editText.getText().toString().trim(), inputView, error);
                    break;
                case PHONE:
                    isInputCorrect = checkPhone(editText.getText().toString().trim(), inputView, error);
                    break;
                case EMAIL:
                    isInputCorrect = checkEmail(editText.getText().toString().trim(), inputView, error);
                    break;
                default:
                    isInputCorrect = true;
                    break;
            }

            // The loop never breaks on a failure, so every registered field gets its error shown
            // or cleared in one pass.
            if (!isInputCorrect) {
                isInputDataCorrect = false;
            }
        }

        return isInputDataCorrect;
    }

    /*--------------------About Check For One Item-------------------------*/

    public boolean checkEmail(String text, View view, String error) {
        boolean result = false;
        // An empty field already received the mandatory error inside checkMandatory, and result
        // stays false without a second message.
        if (checkMandatory(text, view, error)) {
            if (Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
                result = true;
            } else {
                // A custom message, when registered, replaces the default email error text.
                if (error != null)
                    setError(error, view);
                else
                    setError(view.getContext().getString(R.string.error_email), view);
                result = false;
            }
        }

        // Only reached when the text is non-empty and matches Patterns.EMAIL_ADDRESS, so any
        // earlier error on the view is removed.
        if (result) {
            setErrorNull(view);
        }

        return result;
    }

    /**
     * Passes when the trimmed text is non-empty and at least mMinSymbolCount characters long (6 by
     * default); with the default, "abc12" has 5 and fails.
     */
    public boolean checkPassword(String text, View view, String error) {
        boolean isInputCorrect = false;

        isInputCorrect = checkMandatory(text, view, error);

        if (isInputCorrect) {
            // Length is measured on the text as passed in; validate passes trimmed text, so
            // surrounding spaces do not count.
            if (text.length() < mMinSymbolCount) {
                isInputCorrect = false;
                if (error != null)
                    setError(error, view);
                else
                    setError(view.getContext().getString(R.string.error_pass), view);
            } else {
                isInputCorrect = true;
            }
        }

        if (isInputCorrect) {
            setErrorNull(view);
        }
        return isInputCorrect;
    }

    public boolean checkPhone(String text, View view, String error) {
        boolean isInputCorrect = false;

        isInputCorrect = checkMandatory(text, view, error);

        if (isInputCorrect) {
            // Accepts 9 to 13 characters that also match Patterns.PHONE; "12345678" has 8 and
            // fails before the pattern is consulted.
            if (text.length() < 9 || text.length() > 13 || !Patterns.PHONE.matcher(text).matches()) {
                isInputCorrect = false;
                if (error != null)
                    setError(error, view);
                else
                    setError(view.getContext().getString(R.string.error_phone), view);
            } else {
                isInputCorrect = true;
            }
        }

        if (isInputCorrect) {
            setErrorNull(view);
        }

        return isInputCorrect;
    }

    /**
     * Base check for every kind: TextUtils.isEmpty is true for null or zero-length text, and
     * success clears the view's error.
     */
    public boolean checkMandatory(String text, View view, String error) {
        boolean result = true;
        if (TextUtils.isEmpty(text)) {
            result = false;
            if (error != null)
                setError(error, view);
            else
                setError(view.getContext().getString(R.string.error_mandatory), view);
        }

        if (result) {
            setErrorNull(view);
        }

        return result;
    }

    /**
     * Clears the message; for a layout it also turns error display off so the layout stops showing
     * an error state.
     */
    private void setErrorNull(View view) {
        if (view instanceof EditText) {
            EditText editText = (EditText) view;
            editText.setError(null);
        } else if (view instanceof TextInputLayout) {
            TextInputLayout textInputLayout = (TextInputLayout) view;
            textInputLayout.setError(null);
            textInputLayout.setErrorEnabled(false);
        }
    }

    /**
     * Shows the message and attaches listeners that remove it once the user edits the field. Each
     * failing call adds another watcher, and earlier ones stay attached.
     */
    private void setError(String error, View view) {
        if (view instanceof EditText) {
            EditText editText = (EditText) view;

            editText.setError(error);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Clearing before the change lands removes the message on the first keystroke.
                    setErrorNull(editText);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // setOnFocusChangeListener replaces any focus listener already set on this field, so a
            // focus handler set elsewhere is lost after a failed check.
            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        if (editText.getError() != null)
                            setErrorNull(editText);
                    }
                }
            });

        } else if (view instanceof TextInputLayout) {
            TextInputLayout textInputLayout = (TextInputLayout) view;

            textInputLayout.setError(error);
            // The watcher goes on the inner EditText because typing happens there, but it clears
            // the error on the layout.
            textInputLayout.getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    setErrorNull(textInputLayout);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }
}
