/*
 * Checks under Robolectric that a whole number typed into the first field is regrouped with
 * thousands separators there. It also checks that the second field shows the number doubled and
 * grouped the same way.
 */
package com.galnevel.Blanchards;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SampleActivityTest {

    @Test
    public void typingAWholeNumberGroupsItAndShowsItDoubledInTheSecondField() {
        SampleActivity activity = Robolectric.setupActivity(SampleActivity.class);
        EditText editOne = activity.findViewById(R.id.edit_one);
        EditText editTwo = activity.findViewById(R.id.edit_two);

        editOne.setText("12345");

        assertEquals("12,345", editOne.getText().toString());
        assertEquals("24,690", editTwo.getText().toString());

        // Appending to text that is already grouped must give 123,456 and 246,912. The earlier
        // comma therefore must not corrupt the number that is read back.
        editOne.append("6");

        assertEquals("123,456", editOne.getText().toString());
        assertEquals("246,912", editTwo.getText().toString());
    }
}
