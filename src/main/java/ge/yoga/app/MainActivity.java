package ge.yoga.app;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Window window = getWindow();

        // keep content inside the system bars
        WindowCompat.setDecorFitsSystemWindows(window, true);

        // colors / icons
        window.setStatusBarColor(Color.WHITE);
        window.setNavigationBarColor(Color.WHITE);
        View decorView = window.getDecorView();
        // Light flags give dark icons on the white bars; this call replaces all earlier flags.
        decorView.setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
            View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        );

        super.onCreate(savedInstanceState);

        // get the root content view
        final View contentView = findViewById(android.R.id.content);

        // listener to pad the content by status bar height
        ViewCompat.setOnApplyWindowInsetsListener(contentView, (v, insets) -> {
            // Side and bottom padding are reset to zero on every inset pass.
            androidx.core.graphics.Insets bars =
                insets.getInsets(WindowInsetsCompat.Type.statusBars());
            // apply TOP PADDING = status bar height
            v.setPadding(0, bars.top, 0, 0);
            // Insets stay unconsumed so child views still receive them.
            return insets;
        });
    }
}
