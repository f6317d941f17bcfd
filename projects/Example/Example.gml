<?xml version="1.0" encoding="UTF-8"?>
<!-- Sample city for the README run and the tests: four buildings in EPSG:25832 metres. -->
<core:CityModel xmlns:core="http://www.opengis.net/citygml/2.0" xmlns:bldg="http://www.opengis.net/citygml/building/2.0" xmlns:gml="http://www.opengis.net/gml">
	<core:cityObjectMember>
		<bldg:Building gml:id="BLD_OLD_1962">
			<bldg:yearOfConstruction>1962</bldg:yearOfConstruction>
			<bldg:storeysAboveGround>3</bldg:storeysAboveGround>
			<bldg:lod1Solid><gml:Solid srsName="EPSG:25832"><gml:exterior><gml:CompositeSurface>
				<gml:surfaceMember><gml:Polygon><gml:exterior><gml:LinearRing><gml:posList>513000 5402000 250 513000 5402010 250 513012 5402010 250 513012 5402000 250 513000 5402000 250</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember>
				<gml:surfaceMember><gml:Polygon><gml:exterior><gml:LinearRing><gml:posList>513000 5402000 259 513012 5402000 259 513012 5402010 259 513000 5402010 259 513000 5402000 259</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember>
				<gml:surfaceMember><gml:Polygon><gml:exterior><gml:LinearRing><gml:posList>513000 5402000 250 513012 5402000 250 513012 5402000 259 513000 5402000 259 513000 5402000 250</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember>
				<gml:surfaceMember><gml:Polygon><gml:exterior><gml:LinearRing><gml:posList>513012 5402000 250 513012 5402010 250 513012 5402010 259 513012 5402000 259 513012 5402000 250</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember>
				<gml:surfaceMember><gml:Polygon><gml:exterior><gml:LinearRing><gml:posList>513012 5402010 250 513000 5402010 250 513000 5402010 259 513012 5402010 259 513012 5402010 250</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember>
				<gml:surfaceMember><gml:Polygon><gml:exterior><gml:LinearRing><gml:posList>513000 5402010 250 513000 5402000 250 513000 5402000 259 513000 5402010 259 513000 5402010 250</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember>
			</gml:CompositeSurface></gml:exterior></gml:Solid></bldg:lod1Solid>
		</bldg:Building>
	</core:cityObjectMember>
	<core:cityObjectMember>
		<bldg:Building gml:id="BLD_NEW_2015">
			<bldg:yearOfConstruction>2015</bldg:yearOfConstruction>
			<bldg:measuredHeight uom="m">7.5</bldg:measuredHeight>
			<bldg:lod2Solid><gml:Solid srsName="EPSG:25832"><gml:exterior><gml:CompositeSurface>
				<gml:surfaceMember><gml:Polygon><gml:exterior><gml:LinearRing><gml:posList>513040 5402000 250 513040 5402008 250 513050 5402008 250 513050 5402000 250 513040 5402000 250</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember>
				<gml:surfaceMember><gml:Polygon><gml:exterior><gml:LinearRing><gml:posList>513040 5402000 250 513050 5402000 250 513050 5402000 255 513040 5402000 255 513040 5402000 250</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember>
				<gml:surfaceMember><gml:Polygon><gml:exterior><gml:LinearRing><gml:posList>513050 5402008 250 513040 5402008 250 513040 5402008 255 513050 5402008 255 513050 5402008 250</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember>
				<gml:surfaceMember><gml:Polygon><gml:exterior><gml:LinearRing><gml:posList>513050 5402000 250 513050 5402008 250 513050 5402008 255 513050 5402004 257.5 513050 5402000 255 513050 5402000 250</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember>
				<gml:surfaceMember><gml:Polygon><gml:exterior><gml:LinearRing><gml:posList>513040 5402008 250 513040 5402000 250 513040 5402000 255 513040 5402004 257.5 513040 5402008 255 513040 5402008 250</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember>
				<gml:surfaceMember><gml:Polygon><gml:exterior><gml:LinearRing><gml:posList>513040 5402000 255 513050 5402000 255 513050 5402004 257.5 513040 5402004 257.5 513040 5402000 255</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember>
				<gml:surfaceMember><gml:Polygon><gml:exterior><gml:LinearRing><gml:posList>513050 5402008 255 513040 5402008 255 513040 5402004 257.5 513050 5402004 257.5 513050 5402008 255</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember>
			</gml:CompositeSurface></gml:exterior></gml:Solid></bldg:lod2Solid>
		</bldg:Building>
	</core:cityObjectMember>
	<core:cityObjectMember>
		<bldg:Building gml:id="BLD_PARTS_1990">
			<bldg:consistsOfBuildingPart>
				<bldg:BuildingPart gml:id="BLD_PARTS_1990_A">
					<bldg:yearOfConstruction>1990</bldg:yearOfConstruction>
					<bldg:storeysAboveGround>2</bldg:storeysAboveGround>
					<bldg:lod1Solid><gml:Solid srsName="EPSG:25832"><gml:exterior><gml:CompositeSurface>
						<gml:surfaceMember><gml:Polygon><gml:exterior><gml:LinearRing><gml:posList>513000 5402050 250 513000 5402060 250 513015 5402060 250 513015 5402050 250 513000 5402050 250</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember>
						<gml:surfaceMember><gml:Polygon><gml:exterior><gml:LinearRing><gml:posList>513000 5402050 256 513015 5402050 256 513015 5402060 256 513000 5402060 256 513000 5402050 256</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember>
						<gml:surfaceMember><gml:Polygon><gml:exterior><gml:LinearRing><gml:posList>513000 5402050 250 513015 5402050 250 513015 5402050 256 513000 5402050 256 513000 5402050 250</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember>
						<gml:surfaceMember><gml:Polygon><gml:exterior><gml:LinearRing><gml:posList>513015 5402050 250 513015 5402060 250 513015 5402060 256 513015 5402050 256 513015 5402050 250</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember>
						<gml:surfaceMember><gml:Polygon><gml:exterior><gml:LinearRing><gml:posList>513015 5402060 250 513000 5402060 250 513000 5402060 256 513015 5402060 256 513015 5402060 250</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember>
						<gml:surfaceMember><gml:Polygon><gml:exterior><gml:LinearRing><gml:posList>513000 5402060 250 513000 5402050 250 513000 5402050 256 513000 5402060 256 513000 5402060 250</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember>
					</gml:CompositeSurface></gml:exterior></gml:Solid></bldg:lod1Solid>
				</bldg:BuildingPart>
			</bldg:consistsOfBuildingPart>
			<bldg:consistsOfBuildingPart>
				<bldg:BuildingPart gml:id="BLD_PARTS_1990_B">
					<bldg:yearOfConstruction>1990</bldg:yearOfConstruction>
					<bldg:storeysAboveGround>4</bldg:storeysAboveGround>
					<bldg:lod1Solid><gml:Solid srsName="EPSG:25832"><gml:exterior><gml:CompositeSurface>
						<gml:surfaceMember><gml:Polygon><gml:exterior><gml:LinearRing><gml:posList>513015 5402050 250 513015 5402058 250 513023 5402058 250 513023 5402050 250 513015 5402050 250</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember>
						<gml:surfaceMember><gml:Polygon><gml:exterior><gml:LinearRing><gml:posList>513015 5402050 262 513023 5402050 262 513023 5402058 262 513015 5402058 262 513015 5402050 262</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember>
						<gml:surfaceMember><gml:Polygon><gml:exterior><gml:LinearRing><gml:posList>513015 5402050 250 513023 5402050 250 513023 5402050 262 513015 5402050 262 513015 5402050 250</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember>
						<gml:surfaceMember><gml:Polygon><gml:exterior><gml:LinearRing><gml:posList>513023 5402050 250 513023 5402058 250 513023 5402058 262 513023 5402050 262 513023 5402050 250</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember>
						<gml:surfaceMember><gml:Polygon><gml:exterior><gml:LinearRing><gml:posList>513023 5402058 250 513015 5402058 250 513015 5402058 262 513023 5402058 262 513023 5402058 250</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember>
						<gml:surfaceMember><gml:Polygon><gml:exterior><gml:LinearRing><gml:posList>513015 5402058 250 513015 5402050 250 513015 5402050 262 513015 5402058 262 513015 5402058 250</gml:posList></gml:LinearRing></gml:exterior></gml:Polygon></gml:surfaceMember>
					</gml:CompositeSurface></gml:exterior></gml:Solid></bldg:lod1Solid>
				</bldg:BuildingPart>
			</bldg:consistsOfBuildingPart>
		</bldg:Building>
	</core:cityObjectMember>
	<core:cityObjectMember>
		<bldg:Building gml:id="BLD_NOGEOM_1950">
			<bldg:yearOfConstruction>1950</bldg:yearOfConstruction>
			<bldg:storeysAboveGround>2</bldg:storeysAboveGround>
		</bldg:Building>
	</core:cityObjectMember>
</core:CityModel>
