// Stand-in for Google Maps' SupportMapFragment: a plain drawn map (street grid, marker pins with titles) around the camera target.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final List<OnMapReadyCallback> callbacks = new ArrayList<>();
    private MapView view;
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = new MapView(inflater.getContext());
        map = new GoogleMap(view);
        view.post(this::deliver);
        return view;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        callbacks.add(callback);
        if (view != null) view.post(this::deliver);
    }

    private void deliver() {
        List<OnMapReadyCallback> ready = new ArrayList<>(callbacks);
        callbacks.clear();
        for (OnMapReadyCallback callback : ready) callback.onMapReady(map);
    }

    private class MapView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MapView(Context context) { super(context); }

        // Web Mercator pixel of a point at the camera zoom, in this view's pixels.
        private double[] project(LatLng p) {
            double size = 256 * Math.pow(2, map.camera.zoom) * getResources().getDisplayMetrics().density;
            double s = Math.sin(Math.toRadians(p.latitude));
            return new double[]{(p.longitude + 180) / 360 * size, (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * size};
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(Color.rgb(236, 233, 225));
            // Until moveCamera is called only the background shows, whereas Google Maps draws the
            // map at its default camera position.
            if (map == null || map.camera == null) return;
            // Tilt, bearing and the map type are ignored in the drawing, unlike Google Maps, which
            // tilts, rotates and styles the map by them.
            double[] c = project(map.camera.target);
            float step = 80 * getResources().getDisplayMetrics().density, cx = getWidth() / 2f, cy = getHeight() / 2f;
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(step / 8);
            for (float x = (float) ((cx - c[0]) % step); x < getWidth(); x += step) canvas.drawLine(x, 0, x, getHeight(), paint);
            for (float y = (float) ((cy - c[1]) % step); y < getHeight(); y += step) canvas.drawLine(0, y, getWidth(), y, paint);
            paint.setTextSize(step / 5);
            for (MarkerOptions m : map.markers) {
                double[] p = project(m.getPosition());
                float x = (float) (cx + p[0] - c[0]), y = (float) (cy + p[1] - c[1]);
                paint.setColor(Color.rgb(219, 68, 55));
                canvas.drawCircle(x, y - step / 6, step / 8, paint);
                paint.setColor(Color.BLACK);
                if (m.getTitle() != null) canvas.drawText(m.getTitle(), x - paint.measureText(m.getTitle()) / 2, y + step / 4, paint);
            }
        }
    }
}
