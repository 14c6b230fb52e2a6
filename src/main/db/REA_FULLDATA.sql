-- The bundled directory: the build turns this file into the asset REA_FULLDATA.db with sqlite3.
-- EMPLYOEE_DATA_TABLE_DAO reads emp_dir by column position: 0 to 7 as in DBHandler's CREATE
-- statement, 11 gotra_name and 12 village_name. The contacts are placeholders.
DROP TABLE IF EXISTS emp_dir;
CREATE TABLE emp_dir (
  _id integer primary key autoincrement,
  name text,
  co_name text,
  post_name text,
  location_name text,
  location_address text,
  location_address_2 text,
  contact_no text,
  email_id text,
  state text,
  country text,
  gotra_name text,
  village_name text
);

INSERT INTO emp_dir (name, co_name, post_name, location_name, location_address, location_address_2, contact_no) VALUES
  ('Amit Kumar', 'S/O Ram Kumar', 'Teacher', 'Govt School Rohtak', 'Rohtak, Haryana', 'Kheri Sadh', '9876500001 9876500002'),
  ('Anil Singh', 'S/O Hari Singh', 'Clerk', 'District Court Jhajjar', 'Jhajjar, Haryana', 'Sampla', '9876500003'),
  ('Arun Dev', 'S/O Mohan Dev', 'Engineer', 'Power House Panipat', 'Panipat, Haryana', 'Kheri Jat', '9876500004'),
  ('Bhim Sen', 'S/O Kalu Ram', 'Inspector', 'Police Line Sonipat', 'Sonipat, Haryana', 'Bhalaut', '9876500005'),
  ('Chand Ram', 'S/O Sukh Ram', 'Doctor', 'Civil Hospital Hisar', 'Hisar, Haryana', 'Chhara', '9876500006'),
  ('Dinesh Rana', 'S/O Om Prakash', 'Manager', 'Bank Branch Karnal', 'Karnal, Haryana', 'Dighal', '9876500007'),
  ('Dharam Pal', 'S/O Ram Mehar', 'Patwari', 'Tehsil Office Bhiwani', 'Bhiwani, Haryana', 'Dubaldhan', ''),
  ('Gulab Singh', 'S/O Jai Lal', 'Lecturer', 'Govt College Jind', 'Jind, Haryana', 'Girawar', '9876500008'),
  ('Hari Om', 'S/O Ishwar Singh', 'Accountant', 'Sugar Mill Rohtak', 'Rohtak, Haryana', 'Humayunpur', '9876500009'),
  ('Kamal Hooda', 'S/O Raj Singh', 'Advocate', 'High Court Chandigarh', 'Chandigarh', 'Kiloi', '9876500010'),
  ('Mahesh Kumar', 'S/O Ratan Lal', 'Sub Inspector', 'Police Station Gohana', 'Gohana, Haryana', 'Madina', '9876500011'),
  ('Suresh Chand', 'S/O Lekh Ram', 'Principal', 'Senior School Meham', 'Meham, Haryana', 'Sanghi', '9876500012'),
  ('Wazir Singh', 'S/O Dalip Singh', 'Forester', 'Forest Office Rewari', 'Rewari, Haryana', 'Nidana', '9876500013');

-- The rest of the 320 rows carry village and gotra names only.
WITH RECURSIVE n(i) AS (SELECT 14 UNION ALL SELECT i + 1 FROM n WHERE i < 320)
INSERT INTO emp_dir (_id) SELECT i FROM n;

UPDATE emp_dir SET village_name = 'Village ' || printf('%03d', _id),
  gotra_name = CASE WHEN _id <= 121 THEN 'Gotra ' || printf('%03d', _id) END;
