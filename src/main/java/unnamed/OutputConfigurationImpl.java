/*
 * Adapts the camera2 OutputConfiguration to OutputConfigurationBase: the base holds it as an
 * untyped outputConfig, and each override casts it back and delegates to it.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

class OutputConfigurationImpl extends OutputConfigurationBase {
	OutputConfigurationImpl(Surface surface) {
		super(new OutputConfiguration(surface));
	}

	/**
	 * An OutputConfiguration argument selects the Object constructor, so the given instance is
	 * stored as is rather than wrapped in a new one.
	 */
	static OutputConfigurationImpl fromConfiguration(OutputConfiguration configuration) {
		return new OutputConfigurationImpl(configuration);
	}

	@Override
	public Object getOutputConfiguration() {
		// If the stored value is of any other type, this method and every method that delegates
		// through it throws IllegalArgumentException.
		if (outputConfig instanceof OutputConfiguration) {
			return outputConfig;
		}
		throw new IllegalArgumentException();
	}

	@Override
	public void removeSurface(Surface surface) {
		((OutputConfiguration) getOutputConfiguration()).removeSurface(surface);
	}

	@Override
	public void setPhysicalCameraId(String physicalCameraId) {
		((OutputConfiguration) getOutputConfiguration()).setPhysicalCameraId(physicalCameraId);
	}

	@Override
	public String getPhysicalCameraId() {
		return null;
	}

	@Override
	public int getMaxSharedSurfaceCount() {
		return ((OutputConfiguration) getOutputConfiguration()).getMaxSharedSurfaceCount();
	}

	OutputConfigurationImpl(Object outputConfig) {
		super(outputConfig);
	}
}
